/*
 * Suspending startup step that logs a LocationCallbackFactory built from the held state with kind
 * 3; the scope argument is not used.
 */
package app.ui

import androidx.compose.runtime.State
import app.init.LocationCallbackFactory
import app.log.AppLog
import kotlinx.coroutines.CoroutineScope

class StartupCoroutine(
    val state: State<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppLog.log(message = LocationCallbackFactory(state, 3))
    }
}
