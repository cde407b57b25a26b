/*
 * Exposes Composer.Empty, the marker for a slot with no remembered value yet, as a plain field.
 */
package Y

import androidx.compose.runtime.Composer

object n_2 {
    @JvmField
    val a: Any = Composer.Empty
}
