/*
 * Adapters for Compose calls in compiled form. One materializes a modifier against the composer.
 * The other rebuilds a material3 TextButton from explicit arguments plus a defaults mask,
 * resolving each defaulted slot to a ButtonDefaults value or to null.
 */
package app.log

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materialize

// Compose calls that compiled code reaches through the AppLog name (not logging): Composer.materialize and material3 TextButton.

fun AppLog.materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

/** material3 TextButton in its compiled form: the mask's bits mark the parameters left at their defaults. */
fun AppLog.textButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
    border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Any,
    composer: Composer, changed: Int, mask: Int,
) = Y.call(composer) {
    // Bit n set in the mask means argument n was left at its default; bit 0, for onClick, is never
    // checked. For mask 6 (binary 110), bits 1 and 2 are set, so modifier falls back to Modifier
    // and enabled to true, while bits 3 to 8 are clear and take the passed values.
    fun given(bit: Int) = mask and (1 shl bit) == 0
    // Even when given, a null shape, colors or contentPadding still becomes the ButtonDefaults
    // value, while a null elevation, border or interactionSource passes through as null.
    TextButton(
        onClick = onClick,
        modifier = if (given(1)) modifier ?: Modifier else Modifier,
        enabled = if (given(2)) enabled else true,
        shape = if (given(3) && shape != null) shape else ButtonDefaults.textShape,
        colors = if (given(4) && colors != null) colors else ButtonDefaults.textButtonColors(),
        elevation = if (given(5)) elevation else null,
        border = if (given(6)) border else null,
        contentPadding = if (given(7) && contentPadding != null) contentPadding else ButtonDefaults.TextButtonContentPadding,
        interactionSource = if (given(8)) interactionSource else null,
        content = Y.with1<RowScope>(content),
    )
}
