package app.order

import kotlinx.coroutines.CoroutineScope
import app.common.AppUtils

class ReloadOrdersAction(private val store: MealsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // ordersState is refreshed from FetchOrdersAction's result for this store.
        AppUtils.reloadAndAwait(store.ordersState) {
            FetchOrdersAction(store).invoke()
        }
    }
}
