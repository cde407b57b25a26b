/*
 * Thin wrappers over the layout library that turn raw Float or Int values into dp and pass them to
 * padding modifiers, PaddingValues and Spacer. The masked variants test one bit per argument and
 * use 0.dp for that argument when its bit is set.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** foundation-layout's padding and Spacer under their compiled names; a mask bit leaves that argument at its default (0). */
object a_2 {
    /**
     * Bit 1 zeroes horizontal and bit 2 zeroes vertical; for example, b(8f, 4f, 2) gives 8.dp
     * horizontal and 0.dp vertical.
     */
    fun b(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(if (mask and 1 == 0) horizontal.dp else 0.dp, if (mask and 2 == 0) vertical.dp else 0.dp)

    fun e(modifier: Modifier, composer: Composer) = Y.call(composer) { Spacer(modifier) }

    fun o(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)

    fun o(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    fun p(modifier: Modifier, horizontal: Int, vertical: Int): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    fun p(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /**
     * Uses the same bit layout as b, applied as padding on the modifier passed in; mask 3 leaves
     * no padding at all.
     */
    fun q(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(if (mask and 1 == 0) horizontal.dp else 0.dp, if (mask and 2 == 0) vertical.dp else 0.dp)

    /**
     * Bits 1, 2, 4 and 8 zero start, top, end and bottom; mask 5 zeroes start and end, keeping
     * only top and bottom.
     */
    fun s(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
        if (mask and 1 == 0) start.dp else 0.dp, if (mask and 2 == 0) top.dp else 0.dp,
        if (mask and 4 == 0) end.dp else 0.dp, if (mask and 8 == 0) bottom.dp else 0.dp,
    )
}
