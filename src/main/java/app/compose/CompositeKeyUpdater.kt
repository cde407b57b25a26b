package app.compose

import androidx.compose.runtime.Composer

/** The body of Updater.set for the node's composite key hash (the caller has checked that it changed). */
@Suppress("UNCHECKED_CAST")
object CompositeKeyUpdater {
    fun update(remembered: Int, composer: Composer, value: Int, block: Any) {
        composer.updateRememberedValue(remembered)
        composer.apply(value, block as Any.(Int) -> Unit)
    }
}
