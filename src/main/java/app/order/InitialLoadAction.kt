package app.order

import kotlinx.coroutines.CoroutineScope
import app.common.AppUtils

class InitialLoadAction(private val store: MealsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // menuState is refreshed from MealOptionType's result for this store.
        AppUtils.reloadAndAwait(store.menuState) {
            MealOptionType(store).invoke()
        }
    }
}
