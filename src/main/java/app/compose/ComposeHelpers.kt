/*
 * Forwards three Compose runtime and material3 calls, casting untyped lambdas back to their typed
 * forms. iconButton reads a mask in which each set bit drops the matching argument in favour of
 * the default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

/** Compose runtime helpers as compiled code calls them: updateChangedFlags, Updater.set, and material3 IconButton. */
@Suppress("UNCHECKED_CAST")
object ComposeHelpers {
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /**
     * The block must accept the node as its receiver; Updater.set runs it only while inserting or
     * when value differs from the remembered one.
     */
    fun <T> setNodeValue(composer: Composer, value: T, block: Any) = Updater<Any>(composer).set(value, block as Any.(T) -> Unit)

    fun iconButton(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: MutableInteractionSource?,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) = Y.call(composer) {
        // A clear bit means the argument is used. For example, mask 0b0110 gives Modifier and
        // enabled true; a null colors argument falls back to the defaults even when bit 3 is
        // clear.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        IconButton(
            onClick = { onClick() },
            modifier = if (given(1)) modifier ?: Modifier else Modifier,
            enabled = if (given(2)) enabled else true,
            colors = if (given(3) && colors != null) colors else IconButtonDefaults.iconButtonColors(),
            interactionSource = if (given(4)) interactionSource else null,
            content = content as @Composable () -> Unit,
        )
    }
}
