/*
 * Lets Java callers that use the compiled calling form reach material3 IconButton. A null modifier
 * becomes the plain Modifier, and null colors become IconButtonDefaults.iconButtonColors().
 */
package requests

import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 IconButton(onClick, modifier, enabled, colors, interactionSource, content) for the compiled-form Java callers. */
object InstantRequest {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun button(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, mask: Int) =
        Y.call(composer) {
            // When bit 4 of mask is set, enabled is treated as defaulted and true is used: mask 4
            // with enabled false still gives an enabled button.
            IconButton(onClick, modifier ?: Modifier, if (mask and 4 != 0) true else enabled, colors ?: IconButtonDefaults.iconButtonColors(), content = content as @Composable () -> Unit)
        }
}
