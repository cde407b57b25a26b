/*
 * The three untyped slots take their meaning from index. For index 0 they are a MeasureScope, the
 * AnchoredDraggableNode and the measured Placeable. For any other index they are a LifecycleOwner,
 * an event callback and a dispose action.
 */
package app.ui.picker

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.LifecycleOwner
import app.ui.effect.LifecycleDisposeResult
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

/**
 * Shared lambda: index 0 places the content of an [AnchoredDraggableNode] at the current offset,
 * any other index registers a lifecycle observer and returns its dispose result.
 */
class ModifierLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val index: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(p0: Any?): Any {
        when (index) {
            0 -> {
                val placementScope = p0 as Placeable.PlacementScope
                val offset: Float
                // During lookahead the content sits at the anchor of targetValue, so lookahead
                // layout sees the settled position. The main pass uses requireOffset, which throws
                // before an offset exists.
                if ((first as MeasureScope).isLookingAhead) {
                    val node = second as AnchoredDraggableNode
                    offset = node.draggableState.anchors.positionOf(node.draggableState.targetValue)
                } else {
                    offset = (second as AnchoredDraggableNode).draggableState.requireOffset()
                }
                val orientation = (second as AnchoredDraggableNode).orientation
                // Only the main axis is offset: horizontal gives (offset, 0) and vertical gives
                // (0, offset). Each coordinate is rounded to the nearest pixel, so 12.5 becomes
                // 13.
                val x = if (orientation == Orientation.Horizontal) offset else 0.0f
                val y = if (orientation != Orientation.Vertical) 0.0f else offset
                with(placementScope) {
                    (third as Placeable).place(x.roundToInt(), y.roundToInt())
                }
                return Unit
            }
            else -> {
                val onEvent = second as Function1<*, *>
                val observer = LifecycleObserverLambda(onEvent, 0)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                val onDispose = third as Function0<*>
                return LifecycleDisposeResult(onDispose, owner, observer, 1)
            }
        }
    }
}
