/*
 * Coroutine body that drives owner.progress to 1 with spec and sends each frame to target through
 * ProgressCallback.
 */
package animation

import kotlinx.coroutines.CoroutineScope
import w.F_2

internal class AnimateSequence(
    private val animate: Boolean,
    private val owner: ProgressAnimationState,
    private val spec: F_2<Float>,
    private val target: u0.b_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // optionally restart from zero before animating up to one
            if (animate) owner.progress.f(0f)
            owner.progress.c(1f, spec, block = ProgressCallback(target, owner, 0))
        } finally {
            // The finally block also runs on cancellation, so the animating flag is cleared even
            // when the animation is cut short.
            owner.setAnimating(false)
        }
    }
}
