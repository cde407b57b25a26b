/*
 * Builds a coroutine body that reloads the location and discards the result.
 */
package app.search

import kotlinx.coroutines.CoroutineScope

internal fun HomeState.RefreshLambda(): suspend CoroutineScope.() -> Unit {
    return { location.loadLocation() }
}
