/*
 * Suspending wrapper that creates a fresh StoreScope around the held Store on each invoke and runs
 * block with it, discarding block's result.
 */
package app.ui.reservation

import actions.StoreScope
import kotlin.Unit
import kotlin.coroutines.Continuation
import store.Store

class SubmitActionSuspend(
    private val block: suspend (StoreScope) -> Any?,
    private val state: Store,
    continuation: Continuation<Unit?>?
) : suspend () -> Unit {

    override suspend fun invoke() {
        val action = StoreScope(state)
        block.invoke(action)
    }
}
