/*
 * Puts Material 3 Button and TextButton, mutableStateOf and Composer.materialize behind short
 * names. The button wrappers take nullable arguments and fill each null from ButtonDefaults.
 * Button gets the filled shape, colours and elevation; TextButton gets the text shape, colours and
 * padding and keeps whatever elevation it is handed. Both pass content through Y.with1<RowScope>
 * before handing it on.
 */
package b4

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materialize

/**
 * Each member forwards to exactly one Compose call and keeps no state of its own.
 */
object b_2 {
    /** Composer.materialize(modifier) */
    fun V0(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** material3 Button */
    @Suppress("UNCHECKED_CAST")
    fun I(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = Y.call(composer) {
        // Bit 4 of mask forces enabled to true whatever the argument says. With mask 4 and enabled
        // false the button is still enabled; with mask 0, enabled is used as given. No other mask
        // bit is read.
        Button(
            onClick, modifier ?: Modifier, if (mask and 4 != 0) true else enabled, shape ?: ButtonDefaults.shape,
            colors ?: ButtonDefaults.buttonColors(), elevation ?: ButtonDefaults.buttonElevation(), border,
            contentPadding ?: ButtonDefaults.ContentPadding, interactionSource, Y.with1<RowScope>(content),
        )
    }

    /** material3 TextButton */
    @Suppress("UNCHECKED_CAST")
    fun T(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = Y.call(composer) {
        // enabled follows the same mask rule as in I. Elevation, border and interactionSource are
        // passed on unchanged and stay null unless given.
        TextButton(
            onClick, modifier ?: Modifier, if (mask and 4 != 0) true else enabled, shape ?: ButtonDefaults.textShape,
            colors ?: ButtonDefaults.textButtonColors(), elevation, border, contentPadding ?: ButtonDefaults.TextButtonContentPadding,
            interactionSource, Y.with1<RowScope>(content),
        )
    }

    /** mutableStateOf(value, policy) */
    fun <T> X0(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)
}
