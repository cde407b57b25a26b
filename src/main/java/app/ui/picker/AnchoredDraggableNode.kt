/*
 * Measures its content at the incoming constraints, passes the measured size to anchorsProvider,
 * and pushes the resulting anchors and target into the shared AnchoredDraggableState before
 * placing the content at that state's offset. Anchors are recomputed on every main pass but only
 * on the first lookahead pass. hasMeasured tracks this and is cleared by onDetach.
 */
package app.ui.picker

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutModifierNode
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * Layout node that recomputes the anchors of [draggableState] from the measured size and places
 * its content at the state's offset along [orientation].
 */
class AnchoredDraggableNode : Modifier.Node(), LayoutModifierNode {
    /**
     * All three lateinit properties must be set before the first measure, or reading them throws.
     */
    lateinit var draggableState: AnchoredDraggableState<Any?>
    lateinit var anchorsProvider: (IntSize, Constraints) -> Pair<DraggableAnchors<Any?>, Any?>
    lateinit var orientation: Orientation
    var hasMeasured = false

    override fun onDetach() {
        hasMeasured = false
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val placeable = measurable.measure(constraints)

        if (!isLookingAhead || !hasMeasured) {
            val sizeAnchorsAndTarget = anchorsProvider(IntSize(placeable.width, placeable.height), constraints)
            draggableState.updateAnchors(sizeAnchorsAndTarget.first, sizeAnchorsAndTarget.second)
        }

        // After a lookahead pass hasMeasured stays true until detach, so later lookahead passes
        // reuse the anchors set by main passes.
        hasMeasured = isLookingAhead || hasMeasured

        @Suppress("UNCHECKED_CAST")
        return layout(
            placeable.width,
            placeable.height,
            emptyMap(),
            ModifierLambda(this, this@AnchoredDraggableNode, placeable, 0) as Placeable.PlacementScope.() -> Unit,
        )
    }

    private fun AnchoredDraggableState<Any?>.updateAnchors(
        newAnchors: DraggableAnchors<Any?>,
        newTargetValue: Any?,
    ) {
        // Equal anchors return early, so a remeasure at an unchanged size neither snaps nor
        // touches dragTarget.
        if (anchors != newAnchors) {
            anchors = newAnchors
            val snapToAnchor = AnchorSnapLambda(0, this, newTargetValue)
            val mutex = dragMutex.mutex
            // Snap right away unless a drag currently holds the mutex; otherwise remember the target.
            val wasUpdatedWithInitialize = mutex.tryLock(null)
            if (wasUpdatedWithInitialize) {
                try {
                    snapToAnchor.invoke()
                } finally {
                    // The unlock sits in finally so that a throwing snap still releases the mutex
                    // for later drags.
                    mutex.unlock(null)
                }
            }
            if (!wasUpdatedWithInitialize) {
                dragTarget = newTargetValue
            }
        }
    }
}
