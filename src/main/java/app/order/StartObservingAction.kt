package app.order

import kotlinx.coroutines.CoroutineScope
import app.common.AppUtils

class StartObservingAction(private val store: CompletionCallback) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // kindFlow is refreshed from ReservationKind's result for this store.
        AppUtils.reloadAndAwait(store.kindFlow) {
            LoadAllAction(store).invoke()
        }
    }
}
