/*
 * Builds a coroutine body that collects searchFlow, handling each value with ResetSearchLambda.
 */
package app.search

import flowutil.collectWith
import kotlinx.coroutines.CoroutineScope

internal fun HomeState.CollectStateLambda(): suspend CoroutineScope.() -> Unit {
    return {
        searchFlow.collectWith(ResetSearchLambda())
    }
}
