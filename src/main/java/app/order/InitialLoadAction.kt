package app.order

import kotlinx.coroutines.CoroutineScope
import util.updateWithCurrentValue

class InitialLoadAction(private val store: CompletionCallback) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // loadState is refreshed from MealOptionType's result for this store.
        store.loadState.updateWithCurrentValue {
            MealOptionType(store).invoke()
        }
    }
}
