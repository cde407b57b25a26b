/*
 * Places one glyph in a draw scope at the position the layer's content alignment gives for the
 * glyph's packed width and height against the stored offset, always left to right.
 */
package app.lambdas

import layoutunit.LayoutDirection
import packing.BookingBarContent
import placement.DrawScope
import placement.Placeable

class PlaceGlyphLambda(
    val layer: LazyItemLambda,
    val glyph: Placeable,
    val offset: Long
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DrawScope
        val alignResult = layer.contentAlignment.align(
            BookingBarContent.pack(glyph.width, glyph.height),
            offset,
            LayoutDirection.Ltr
        )
        DrawScope.placeAligned(scope, glyph, alignResult)
        return Unit
    }
}
