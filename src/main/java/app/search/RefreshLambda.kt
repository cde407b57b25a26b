package app.search

import kotlinx.coroutines.CoroutineScope

private fun HomeState.RefreshLambda(): suspend CoroutineScope.() -> Unit {
    // The loaded result is discarded; only the reload matters here.
    return { location.loadLocation() }
}
