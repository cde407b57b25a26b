/*
 * Turns a LazyRow call that carries a composer, changed flags and a default mask into a normal
 * call. A null modifier, state, padding, arrangement, alignment or fling behaviour falls back to
 * LazyRow's usual default. Mask bits decide the two booleans. The untyped content is cast to a
 * LazyListScope builder and run on the row's scope.
 */
package K3

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    /** foundation LazyRow in its compiled form: the mask's bits mark the parameters left at their defaults. */
    @Suppress("UNCHECKED_CAST")
    fun o(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, mask: Int,
    ) = Y.call(composer) {
        // Bit numbers follow parameter positions from 0 for modifier. A clear bit means the caller
        // supplied that parameter; for example, mask 8 sets bit 3, so given(3) is false.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // reverseLayout is true only when bit 3 is clear and the passed value is true.
        // userScrollEnabled is true when bit 7 is set (for example, mask 128) or when the passed
        // value is true. With a null state, rememberLazyListState keeps one state across
        // recompositions.
        LazyRow(
            modifier = modifier ?: Modifier,
            state = state ?: rememberLazyListState(),
            contentPadding = contentPadding ?: PaddingValues(0.dp),
            reverseLayout = given(3) && reverseLayout,
            horizontalArrangement = horizontalArrangement ?: Arrangement.Start,
            verticalAlignment = verticalAlignment ?: Alignment.Top,
            flingBehavior = flingBehavior ?: ScrollableDefaults.flingBehavior(),
            userScrollEnabled = !given(7) || userScrollEnabled,
        ) { (content as (LazyListScope) -> Any?)(this) }
    }
}
