@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package W2

import androidx.compose.runtime.Composer

object b_2 {
    /** Updater.set: writes a value into the current node when it is new or changed. */
    @Suppress("UNCHECKED_CAST")
    fun <V> U0(composer: Composer, value: V, setter: Function2<*, *, Unit>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter as Any.(V) -> Unit)
        }
    }

    fun b1(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
