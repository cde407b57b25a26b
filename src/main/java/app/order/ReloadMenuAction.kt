package app.order

import kotlinx.coroutines.CoroutineScope
import app.common.AppUtils

class ReloadMenuAction(private val store: MealsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // menuState is refreshed from FetchMenuAction's result for this store.
        AppUtils.reloadAndAwait(store.menuState) {
            FetchMenuAction(store).invoke()
        }
    }
}
