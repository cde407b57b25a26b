/*
 * Clears the item's meal from the order view model when the item has an id, then calls complete on
 * onComplete in either case.
 */
package app.account.menu

import app.order.MealsViewModel
import app.order.OrderViewModel
import kotlinx.coroutines.CoroutineScope
import reservation.meals.ReservationMealWithCustomizations

internal suspend fun MealSubmitLambda(scope: CoroutineScope, viewModel: OrderViewModel, item: ReservationMealWithCustomizations, onComplete: MealsViewModel) {
    val orderId = item.id
    if (orderId != null) viewModel.clearMeal(orderId)
    onComplete.complete()
}
