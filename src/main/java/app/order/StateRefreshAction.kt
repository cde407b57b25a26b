package app.order

import kotlinx.coroutines.CoroutineScope
import util.updateWithCurrentValue

class StateRefreshAction(private val store: CompletionCallback) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // stateFlow is refreshed from the reservation's item list.
        store.stateFlow.updateWithCurrentValue {
            CancelOrderAction(store).invoke()
        }
    }
}
