/*
 * Kind 0 picks an animation spec for a transition between two keys. It looks up each key's size
 * state in the owner's map and asks the size-transform state for a spec, with a spring as
 * fallback. Any other kind places the owner placeable in a draw scope, using the z-index from the
 * layer holder.
 */
package app.lambdas

import animation.AnimationSpec
import w.AnimationSpecs
import animation.TransitionKeys
import layoutunit.PackedOffset
import placement.DrawScope
import placement.Placeable
import runtime.State

class AnimatedSpecLambda(
    val kind: Int,
    val owner: Any,
    val state: Any
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val keys = p1 as TransitionKeys
                val transitionState = owner as LazyItemLambda
                // A key with no entry in the map counts as packed value 0L.
                val initialState = transitionState.targetSizeMap[keys.initialState] as State<*>?
                val initialValue = if (initialState != null) (initialState.value as PackedOffset).packedValue else 0L
                val targetState = transitionState.targetSizeMap[keys.targetState] as State<*>?
                val targetValue = if (targetState != null) (targetState.value as PackedOffset).packedValue else 0L
                // If no size transform is set, or it returns null, the spring below is used
                // instead.
                val mapState = (state as EmptyItemLambda).sizeTransformState.value as MapState?
                if (mapState != null) {
                    val spec = mapState.sizeAnimationSpec(PackedOffset(initialValue), PackedOffset(targetValue)) as AnimationSpec?
                    if (spec != null) {
                        return spec
                    }
                }
                return AnimationSpecs.spring(0f, null, 7)
            }
            else -> {
                val scope = p1 as DrawScope
                val recordOwnerPlaceable = owner as Placeable
                // The z-index is read on each call, so placement follows the state's current
                // value.
                val offset = (state as LayerHolder).zIndexState.floatValue
                scope.placeWith(recordOwnerPlaceable, 0, 0, offset)
                return Unit
            }
        }
    }
}
