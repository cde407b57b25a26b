package app.order

import kotlinx.coroutines.CoroutineScope
import app.common.AppUtils

class StateRefreshAction(private val store: CompletionCallback) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // stateFlow is refreshed from the reservation's item list.
        AppUtils.reloadAndAwait(store.stateFlow) {
            CancelOrderAction(store).invoke()
        }
    }
}
