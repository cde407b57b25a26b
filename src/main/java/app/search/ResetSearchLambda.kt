/*
 * Builds a handler that ignores null but clears the query and reruns search for any last location.
 */
package app.search

import E8.LastLocation

internal fun HomeState.ResetSearchLambda(): suspend (LastLocation?) -> Unit {
    return { lastLocation ->
        lastLocation?.run {
            query.value = ""
            search()
        }
    }
}
