package u1

import androidx.compose.runtime.Composer

object b_2 {
    /** Stores the compound key hash and applies it to the current node. */
    @Suppress("UNCHECKED_CAST")
    fun l(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as Any.(Int) -> Unit)
    }
}
