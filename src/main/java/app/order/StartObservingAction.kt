package app.order

import kotlinx.coroutines.CoroutineScope
import app.common.AppUtils

class StartObservingAction(private val store: MealsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // ordersState is refreshed from LoadAllAction's result for this store.
        AppUtils.reloadAndAwait(store.ordersState) {
            LoadAllAction(store).invoke()
        }
    }
}
