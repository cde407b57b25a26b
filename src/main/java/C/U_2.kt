/*
 * Turns a call that carries a composer, changed flags and a default mask into a FlowRow call. A
 * null modifier or arrangement falls back to FlowRow's usual defaults. Mask bits decide whether
 * the two integer limits are used.
 */
package C

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** foundation FlowRow in its compiled form: the mask's bits mark the parameters left at their defaults. */
object U_2 {
    fun a(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, verticalArrangement: Arrangement.Vertical?,
        maxItemsInEachRow: Int, maxLines: Int, overflow: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = Y.call(composer) {
        // A clear bit means the caller supplied that parameter. For example, mask 0b1000 sets bit
        // 3, so maxItemsInEachRow is replaced by Int.MAX_VALUE, which means no limit.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // Y.with1 lets the content be either a ComposableLambda or a function with a FlowRowScope
        // receiver.
        FlowRow(
            modifier = modifier ?: Modifier,
            horizontalArrangement = horizontalArrangement ?: Arrangement.Start,
            verticalArrangement = verticalArrangement ?: Arrangement.Top,
            maxItemsInEachRow = if (given(3)) maxItemsInEachRow else Int.MAX_VALUE,
            maxLines = if (given(4)) maxLines else Int.MAX_VALUE,
            content = Y.with1<FlowRowScope>(content),
        )
    }
}
