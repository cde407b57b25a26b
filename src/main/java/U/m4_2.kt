/*
 * Turns an OutlinedTextField call into a normal call. The slots arrive untyped and the defaults
 * are marked in a mask. A null argument falls back to OutlinedTextFieldDefaults, to
 * LocalTextStyle, or to the None and Default values for transformation and keyboard. Mask bits
 * decide enabled, readOnly, maxLines and minLines. Y.call runs the field with the caller's
 * composer.
 */
package U

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/** material3 OutlinedTextField in its compiled form: the mask's bits mark the parameters left at their defaults. */
object m4_2 {
    /**
     * A defaulted maxLines follows singleLine. For example, with bit 18 set and singleLine true it
     * is 1; with singleLine false it is Int.MAX_VALUE. isError and singleLine are always taken
     * exactly as passed.
     */
    @Suppress("UNCHECKED_CAST")
    fun b(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
        suffix: Any?, supportingText: Any?, isError: Boolean, visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int,
        minLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, mask: Int,
    ) = Y.call(composer) {
        // Bit numbers match parameter positions, counting value as 0, so bit 3 is enabled, bit 4
        // is readOnly and bit 19 is minLines.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // Each slot is either null, which leaves that part of the field empty, or must be a
        // composable lambda with no parameters.
        fun slot(f: Any?) = f as (@Composable () -> Unit)?
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier ?: Modifier,
            enabled = if (given(3)) enabled else true,
            readOnly = if (given(4)) readOnly else false,
            textStyle = textStyle ?: LocalTextStyle.current,
            label = slot(label),
            placeholder = slot(placeholder),
            leadingIcon = slot(leadingIcon),
            trailingIcon = slot(trailingIcon),
            prefix = slot(prefix),
            suffix = slot(suffix),
            supportingText = slot(supportingText),
            isError = isError,
            visualTransformation = visualTransformation ?: VisualTransformation.None,
            keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = keyboardActions ?: KeyboardActions.Default,
            singleLine = singleLine,
            maxLines = if (given(18)) maxLines else if (singleLine) 1 else Int.MAX_VALUE,
            minLines = if (given(19)) minLines else 1,
            interactionSource = interactionSource,
            shape = shape ?: OutlinedTextFieldDefaults.shape,
            colors = colors ?: OutlinedTextFieldDefaults.colors(),
        )
    }
}
