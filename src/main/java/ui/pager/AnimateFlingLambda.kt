/*
 * Collects a flow of FlingStep updates, then stores the animatable's final value in progress and
 * calls onFinished(false); a CancellationException from either step instead settles the animatable
 * to 1 and clears progress, offset and velocity.
 */
package ui.pager

import w.Animatable
import app.callbacks.FlowCollector
import app.lambdas.FlingStep
import runtime.MutableState
import runtime.ProgressState
import java.util.concurrent.CancellationException

class AnimateFlingLambda(
    val progress: ProgressState,
    val flow: FlowCollector,
    val animatable: Animatable,
    val onFinished: (Boolean) -> Unit,
    val offsetState: MutableState,
    val velocityState: MutableState,
) {
    suspend operator fun invoke() {
        try {
            // Progress stays NaN while the steps are collected.
            progress.setFloatValue(Float.NaN)
            flow.collect(FlingStep(offsetState, velocityState, animatable, 1))
            try {
                // Reached only without cancellation; the cast assumes currentValue() returns a
                // Number.
                progress.setFloatValue((animatable.currentValue() as Number).toFloat())
                onFinished(false)
                return
            } catch (e: CancellationException) {
            }
        } catch (e: CancellationException) {
        }
        // Cancelled: settle back to the full value, then clear the fling state.
        animatable.animateTo(
            1.0f, FlingDefaults.settleSpec, null
        )
        progress.setFloatValue(Float.NaN)
        offsetState.setValue(null)
        velocityState.setValue(null)
    }
}
