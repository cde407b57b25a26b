/*
 * Builds a coroutine body that searches using the query value read at run time.
 */
package app.search

import kotlinx.coroutines.CoroutineScope

internal fun HomeState.SearchQueryLambda(): suspend CoroutineScope.() -> Unit {
    return {
        val text = query.value
        searchFor(text)
    }
}
