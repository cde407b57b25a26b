/*
 * Two modes, chosen by constructor. The placeable-array mode (kind 0) places each non-null
 * placeable, aligned by the auth mode's root-scope alignment inside a box packed from start and
 * end. The item-cache mode (kind 1) takes an item range and walks the overlap of [start, end] with
 * it. For each index it gets a key from the range's factory, or a placeholder when none comes
 * back. It stores the key in the target and in the cache's key array, shifted by the cache offset.
 */
package app.lambdas

import lazyitems.ItemCache
import lazyitems.ItemFactory
import lazyitems.ItemPlaceholder
import lazyitems.ItemRange
import layoutunit.LayoutDirection
import lazytarget.LazyLayoutTarget
import packing.BookingBarContent
import placement.DrawScope
import placement.Placeable

class RangeFetchLambda private constructor(
    val kind: Int,
    val start: Int,
    val end: Int,
    val target: Any,
    val state: Any
) : Function1<Any?, Any?> {

    constructor(start: Int, end: Int, target: LazyLayoutTarget, cache: ItemCache) :
            this(1, start, end, target, cache)

    /**
     * Here start and end serve as the packed width and height of the alignment box.
     */
    constructor(arr: Array<Placeable?>, authMode: AuthMode, start: Int, end: Int) :
            this(0, start, end, arr, authMode)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as DrawScope
                val arr = target as Array<Placeable?>
                for (placeable in arr) {
                    if (placeable != null) {
                        val auth = state as AuthMode
                        val alignResult = auth.rootScope.contentAlignment.align(
                            BookingBarContent.pack(placeable.width, placeable.height),
                            BookingBarContent.pack(start, end),
                            LayoutDirection.Ltr
                        )
                        // The aligned position is packed as x in the high and y in the low 32 bits.
                        DrawScope.placeAt(
                            scope,
                            placeable,
                            (alignResult shr 32).toInt(),
                            (alignResult and 0xFFFFFFFFL).toInt()
                        )
                    }
                }
            }
            else -> {
                val itemRange = p1 as ItemRange
                val factory = itemRange.value as ItemFactory
                val itemsModel = factory.key
                val rangeStart = itemRange.startIndex
                // The last index is inclusive: startIndex 10 and size 5 give 14.
                val rangeEnd = itemRange.size + rangeStart - 1
                // With start 12, end 20 and range 10..14, the walk covers 12..14. A range of size
                // 0 gives rangeEnd below rangeStart, so the loop is skipped.
                val scrollDelta = maxOf(start, rangeStart)
                val scrollDeltaEnd = minOf(end, rangeEnd)
                if (scrollDelta <= scrollDeltaEnd) {
                    var i = scrollDelta
                    while (true) {
                        // The factory key takes the index relative to the range start. A null key
                        // function or a null result yields a placeholder.
                        val keys = itemsModel?.invoke(i - rangeStart)
                        val itemKey = keys ?: ItemPlaceholder(i)
                        (target as LazyLayoutTarget).put(i, itemKey)
                        val mapper = state as ItemCache
                        // i - offset must lie inside the cache's key array, or this throws.
                        mapper.keys[i - mapper.offset] = itemKey
                        // Checking before incrementing means i never steps past scrollDeltaEnd.
                        if (i == scrollDeltaEnd) {
                            break
                        }
                        i++
                    }
                }
            }
        }
        return Unit
    }
}
