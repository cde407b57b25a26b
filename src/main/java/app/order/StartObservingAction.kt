package app.order

import kotlinx.coroutines.CoroutineScope
import util.updateWithCurrentValue

class StartObservingAction(private val store: CompletionCallback) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // kindFlow is refreshed from ReservationKind's result for this store.
        store.kindFlow.updateWithCurrentValue {
            ReservationKind(store).invoke()
        }
    }
}
