/*
 * Turns a FilterChip call made with raw arguments into a normal call that passes on selection,
 * click, label, modifier and enabled.
 */
package U

import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 FilterChip(selected, onClick, label, modifier, enabled) in its compiled form. */
object N0_2 {
    @Suppress("UNCHECKED_CAST")
    fun c(
        selected: Boolean, onClick: () -> Any?, label: Any, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?,
        shape: Any?, colors: Any?, elevation: Any?, border: Any?, interactionSource: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = Y.call(composer) {
        // onClick is wrapped in a lambda so its result is dropped. If mask bit 4 (value 16) is
        // set, enabled is forced to true.
        FilterChip(selected, { onClick() }, label as @Composable () -> Unit, modifier ?: Modifier, if (mask and 16 != 0) true else enabled)
    }
}
