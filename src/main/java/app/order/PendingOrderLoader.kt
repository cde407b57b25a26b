/*
 * Loads the requested restaurant meal into the order view model through loadMeal.
 */
package app.order

import kotlinx.coroutines.CoroutineScope
import app.meal.RestaurantMeal

class PendingOrderLoader(
    private val viewModel: OrderViewModel,
    private val request: RestaurantMeal
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loadMeal(request)
    }
}
