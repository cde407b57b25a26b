/*
 * Turns an ExposedDropdownMenu call made inside an ExposedDropdownMenuBox scope into a normal
 * call. It needs that scope as its receiver, replaces a null modifier with the empty Modifier, and
 * takes matchAnchorWidth from the mask.
 */
package U

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape


/** ExposedDropdownMenuBoxScope.ExposedDropdownMenu in its compiled form: the mask's bits mark the defaults. */
@OptIn(ExperimentalMaterial3Api::class)
fun ExposedDropdownMenuBoxScope.a(
    expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier?, scrollState: ScrollState?,
    matchAnchorWidth: Boolean, shape: Shape?, containerColor: Long, tonalElevation: Float, shadowElevation: Float,
    border: BorderStroke?, content: Any, composer: Composer, changed: Int, changed1: Int, mask: Int,
) = Y.call(composer) {
    // If bit 4 is set (for example, mask 16), matchAnchorWidth was defaulted, so true is used.
    // Y.with1 wraps the content so it runs with a ColumnScope receiver.
    ExposedDropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier ?: Modifier,
        matchAnchorWidth = if (mask and (1 shl 4) == 0) matchAnchorWidth else true,
        content = Y.with1<ColumnScope>(content),
    )
}
