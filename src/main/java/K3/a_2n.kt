/*
 * Turns a LazyColumn call that carries a composer, changed flags and a default mask into a normal
 * call. A null argument falls back to LazyColumn's usual default: top arrangement, start
 * alignment, zero padding and a remembered state. The untyped content is cast to a LazyListScope
 * builder and applied to the column's scope.
 */
package K3

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** foundation LazyColumn in its compiled form: the mask's bits mark the parameters left at their defaults. */
@Suppress("UNCHECKED_CAST")
fun a_2.n(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, mask: Int,
) = Y.call(composer) {
    // A clear bit means that parameter was passed; bit 3 is reverseLayout and bit 7 is
    // userScrollEnabled.
    fun given(bit: Int) = mask and (1 shl bit) == 0
    // Defaulted booleans become false for reverseLayout and true for userScrollEnabled. For
    // example, mask 0x88 sets both bits, giving false and true whatever values were passed.
    LazyColumn(
        modifier = modifier ?: Modifier,
        state = state ?: rememberLazyListState(),
        contentPadding = contentPadding ?: PaddingValues(0.dp),
        reverseLayout = given(3) && reverseLayout,
        verticalArrangement = verticalArrangement ?: Arrangement.Top,
        horizontalAlignment = horizontalAlignment ?: Alignment.Start,
        flingBehavior = flingBehavior ?: ScrollableDefaults.flingBehavior(),
        userScrollEnabled = !given(7) || userScrollEnabled,
    ) { (content as (LazyListScope) -> Any?)(this) }
}
