/*
 * Keeps the settled value, the raw pixel offset and the anchor map of an anchored draggable in
 * Compose snapshot state. Drags run through anchoredDrag under dragMutex at a given priority.
 * Afterwards currentValue moves to the nearest anchor if the offset lies within half a pixel of it
 * and confirmValueChange accepts it. settle picks a target from offset and velocity with
 * computeTarget and calls animateTo. If the target is refused, it falls back to the previous
 * value.
 */
package app.ui.picker

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.internal.animateTo
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import app.ui.gestures.DragAction
import kotlin.math.abs
import kotlinx.coroutines.coroutineScope

class AnchoredDraggableState<T>(
    initialValue: T,
    val positionalThreshold: (Float) -> Float,
    val velocityThreshold: () -> Float,
    val animationSpec: AnimationSpec<Float>,
    val confirmValueChange: (T) -> Boolean,
) {
    val dragMutex = DragMutatorMutex()
    val draggableState = Draggable(this)
    var currentValue: T by mutableStateOf(initialValue)
    val targetValue by derivedStateOf(AnchoredDraggableStateLambda(this, 4))
    val closestValue by derivedStateOf(AnchoredDraggableStateLambda(this, 3))
    /**
     * NaN means no offset has been set yet; requireOffset rejects it and newOffsetForDelta treats
     * it as 0.
     */
    var offset: Float by mutableFloatStateOf(Float.NaN)
    val progress by derivedStateOf(structuralEqualityPolicy(), AnchoredDraggableStateLambda(this, 0))
    var lastVelocity: Float by mutableFloatStateOf(0.0f)
    var dragTarget: T? by mutableStateOf(null)
    var anchors: DraggableAnchors<T> by mutableStateOf(DraggableAnchors(emptyMap()))
    val anchoredDragScope = AnchoredDragScopeImpl(this)

    suspend fun anchoredDrag(target: T, dragPriority: MutatePriority, block: TargetedDragAction) {
        // A target that is not an anchor skips the drag and becomes currentValue directly, with no
        // confirmValueChange check.
        if (anchors.anchors.containsKey(target)) {
            try {
                coroutineScope(MutateBlock(dragPriority, dragMutex, AnchoredDragTargetBlock(this, target, block)))
            } finally {
                // Clearing in finally means a cancelled or failed drag leaves no stale target.
                dragTarget = null
                // Settle on the closest anchor when the drag stopped (almost) exactly on it.
                val closest = anchors.closestAnchor(offset)
                if (closest != null && abs(offset - anchors.positionOf(closest)) <= 0.5f && confirmValueChange(closest)) {
                    currentValue = closest
                }
            }
        } else {
            currentValue = target
        }
    }

    suspend fun anchoredDrag(dragPriority: MutatePriority, block: DragAction) {
        try {
            coroutineScope(MutateBlock(dragPriority, dragMutex, AnchoredDragBlock(this, null, block)))
        } finally {
            val closest = anchors.closestAnchor(offset)
            if (closest != null && abs(offset - anchors.positionOf(closest)) <= 0.5f && confirmValueChange(closest)) {
                currentValue = closest
            }
        }
    }

    /**
     * If offset equals the current anchor or that anchor has no position, currentValue is
     * returned. Example moving upward: with the current anchor at 0, closestAnchor returning 100
     * and a threshold of half the distance, offset 40 at low velocity stays put. Offset 60 picks
     * the anchor at 100, as does any velocity at or above velocityThreshold. The !! throws when no
     * anchor lies in that direction.
     */
    fun computeTarget(offset: Float, velocity: Float, currentValue: T): T {
        val currentAnchors = anchors
        val currentAnchorPosition = currentAnchors.positionOf(currentValue)
        val velocityThresholdPx = velocityThreshold()
        var result = currentValue
        if (currentAnchorPosition != offset && !currentAnchorPosition.isNaN()) {
            val closest: T
            if (currentAnchorPosition < offset) {
                if (velocity >= velocityThresholdPx) {
                    return currentAnchors.closestAnchor(offset, true)!!
                }
                closest = currentAnchors.closestAnchor(offset, true)!!
                if (offset < abs(abs(positionalThreshold(abs(currentAnchors.positionOf(closest) - currentAnchorPosition))) + currentAnchorPosition)) {
                    return currentValue
                }
            } else {
                if (velocity <= -velocityThresholdPx) {
                    return currentAnchors.closestAnchor(offset, false)!!
                }
                closest = currentAnchors.closestAnchor(offset, false)!!
                // Example moving downward: with the current anchor at 100, the closest at 0 and a
                // threshold of half, the threshold is 50. Offset 60 stays put and 40 moves to 0;
                // negative offsets compare by magnitude.
                val threshold = abs(currentAnchorPosition - abs(positionalThreshold(abs(currentAnchorPosition - currentAnchors.positionOf(closest)))))
                if (if (offset < 0.0f) abs(offset) < threshold else offset > threshold) {
                    return currentValue
                }
            }
            result = closest
        }
        return result
    }

    fun newOffsetForDelta(delta: Float): Float {
        // Example: offset 90 plus delta 30 with anchors at 0 and 100 gives 120, clamped to 100.
        // With no anchors both bounds are NaN, every comparison fails, and the sum comes back
        // unclamped.
        val newOffset = (if (offset.isNaN()) 0.0f else offset) + delta
        val min = anchors.anchors.values.minOrNull()
        val minValue = min ?: Float.NaN
        val max = anchors.anchors.values.maxOrNull()
        return newOffset.coerceIn(minValue, max ?: Float.NaN)
    }

    fun requireOffset(): Float {
        check(!offset.isNaN()) {
            "The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?"
        }
        return offset
    }

    suspend fun settle(velocity: Float) {
        val previousValue = currentValue
        val target = computeTarget(requireOffset(), velocity, previousValue)
        // A refused target animates back to the value held before settling, still with the fling
        // velocity.
        if (confirmValueChange(target)) {
            animateTo(target, velocity)
        } else {
            animateTo(previousValue, velocity)
        }
    }
}
