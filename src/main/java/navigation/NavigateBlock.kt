/*
 * Runs as a suspend coroutine body: each invocation calls navigator.navigate once, or does nothing
 * when target is null.
 */
package navigation

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Navigates to [target] when there is one. */
class NavigateBlock(val target: Direction?, val navigator: DestinationsNavigator, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target?.let { navigator.navigate(it) }
    }
}
