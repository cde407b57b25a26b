/*
 * Starts AnimationRunner with a PageAnimationAction(1, action) in the supplied coroutine scope
 * holder.
 */
package ui.pager

import gestures.AnimationRunner
import input.CoroutineScopeHolder

class AnimateScopeLambda(val action: () -> Unit) {
    suspend operator fun invoke(coroutineScopeHolder: CoroutineScopeHolder) {
        AnimationRunner.start(
            coroutineScopeHolder, null, PageAnimationAction(1, action)
        )
    }
}
