/*
 * Holds a suspending search callback and its query, so the search can run later as a suspend block
 * with no arguments.
 */
package app.ui.reservation

import kotlin.coroutines.Continuation

/** Runs the search for [query]. */
class QueryClickAction(
    private val onSearch: Function2<*, *, *>,
    private val query: String,
    continuation: Continuation<Unit?>?
) : suspend () -> Unit {

    /**
     * onSearch is stored as an untyped function and cast back to a suspending string callback when
     * invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        (onSearch as suspend (String) -> Unit).invoke(query)
    }
}
