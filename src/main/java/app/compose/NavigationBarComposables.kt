/*
 * Forwards to material3's NavigationBarItem inside the given RowScope, casting icon and label back
 * to composables. Mask bits count parameters after scope, with selected at bit 0.
 */
package app.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 RowScope.NavigationBarItem in its compiled form: the mask's bits mark the parameters left at their defaults. */
@Suppress("UNCHECKED_CAST")
object NavigationBarComposables {
    fun navigationBarItem(
        scope: RowScope, selected: Boolean, onClick: () -> Any?, icon: Any, modifier: Modifier?, enabled: Boolean, label: Any?,
        alwaysShowLabel: Boolean, colors: NavigationBarItemColors?, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int, mask: Int,
    ) = Y.call(composer) {
        // Example: mask 280 sets bits 3, 4 and 8, so modifier becomes Modifier, enabled true and
        // interactionSource null, while alwaysShowLabel and colors come from the arguments.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // label passes through unchecked, and null gives an item without a label; a null colors
        // argument falls back to the defaults even when bit 7 is clear.
        scope.NavigationBarItem(
            selected = selected,
            onClick = { onClick() },
            icon = icon as @Composable () -> Unit,
            modifier = if (given(3)) modifier ?: Modifier else Modifier,
            enabled = if (given(4)) enabled else true,
            label = label as (@Composable () -> Unit)?,
            alwaysShowLabel = if (given(6)) alwaysShowLabel else true,
            colors = if (given(7) && colors != null) colors else NavigationBarItemDefaults.colors(),
            interactionSource = if (given(8)) interactionSource else null,
        )
    }
}
