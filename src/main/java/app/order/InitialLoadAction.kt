package app.order

import kotlinx.coroutines.CoroutineScope
import app.common.AppUtils

class InitialLoadAction(private val store: CompletionCallback) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // loadState is refreshed from MealOptionType's result for this store.
        AppUtils.reloadAndAwait(store.loadState) {
            MealOptionType(store).invoke()
        }
    }
}
