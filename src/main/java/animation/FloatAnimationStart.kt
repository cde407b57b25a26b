/*
 * Coroutine body that makes one call to owner.progress.f with 1.0.
 */
package animation

import kotlinx.coroutines.CoroutineScope

internal class FloatAnimationStart(private val owner: ProgressAnimationState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.progress.f(1.0f)
    }
}
