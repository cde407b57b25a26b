/*
 * Turns a DropdownMenuItem call that carries a composer and a default mask into a normal call.
 * Slot arguments arrive untyped and are cast to composable lambdas. A null colors or padding falls
 * back to MenuDefaults, and mask bit 5 decides enabled.
 */
package C2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object d_2 {
    /**
     * Throws when the node applier is not the expected one; the Nothing return type lets callers
     * use it where a value is required.
     */
    fun I(): Nothing = throw IllegalStateException("Invalid applier")

    /** material3 DropdownMenuItem in its compiled form: the mask's bits mark the parameters left at their defaults. */
    @Suppress("UNCHECKED_CAST")
    fun b(
        text: Any, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: MenuItemColors?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int, mask: Int,
    ) = Y.call(composer) {
        // The leading and trailing icons may be null, and then stay absent. If bit 5 is set (for
        // example, mask 32), enabled was left at its default, so true is used whatever value was
        // passed.
        DropdownMenuItem(
            text = text as @Composable () -> Unit,
            onClick = onClick,
            modifier = modifier ?: Modifier,
            leadingIcon = leadingIcon as (@Composable () -> Unit)?,
            trailingIcon = trailingIcon as (@Composable () -> Unit)?,
            enabled = if (mask and (1 shl 5) == 0) enabled else true,
            colors = colors ?: MenuDefaults.itemColors(),
            contentPadding = contentPadding ?: MenuDefaults.DropdownMenuItemContentPadding,
            interactionSource = interactionSource,
        )
    }
}
