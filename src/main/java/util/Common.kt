/*
 * Two adapters turn loosely typed arguments into library calls. One maps an ordinal to a
 * CoroutineStart and launches a coroutine on the given scope, falling back to
 * EmptyCoroutineContext when context is null. The other runs Crossfade inside Y.call, filling null
 * arguments with tween() and the label "Crossfade".
 */
package util

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * launch indexes CoroutineStart.entries, so 0 is DEFAULT, 1 is LAZY, 2 is ATOMIC and 3 is
 * UNDISPATCHED. A value outside 0..3 throws IndexOutOfBoundsException before anything is launched.
 * In stateView, content is converted by Y.with1 and called with each target state.
 */
object Common {
    /** scope.launch(context, start, block) as compiled callers pass it (start: CoroutineStart's ordinal). */
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, CoroutineStart.entries[start], block)

    /** Crossfades between the states of [state], drawing each with [content]. */
    @Suppress("UNCHECKED_CAST")
    fun stateView(state: Any?, modifier: Modifier?, animationSpec: FiniteAnimationSpec<Float>?, label: String?, content: Any, composer: Composer, changed: Int, default: Int) =
        Y.call(composer) { Crossfade(state, modifier ?: Modifier, animationSpec ?: tween(), label ?: "Crossfade") { Y.with1<Any?>(content)(it) } }
}
