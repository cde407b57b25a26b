/*
 * Sends one meal to the order view model's service for that view model's reservation and order,
 * and returns the saved meal with its customizations. The request always wraps the source menu
 * meal together with the current UI state, so the selections and quantity in that state are what
 * get saved. Whether the call adds or replaces depends only on the state's existing meal id.
 */
package app.order

import app.meal.RestaurantMealWithCustomizations
import reservation.meals.ReservationMealWithCustomizations
import app.reservation.AddReservationMealRequest
import app.reservation.ReservationMealRequest

class FetchOrderResult(
    private val state: MealUiState,
    private val source: RestaurantMealWithCustomizations,
    private val viewModel: OrderViewModel
) {
    suspend operator fun invoke(): ReservationMealWithCustomizations {
        val mealId = state.existingMealId
        // Without an existing meal id the meal is added; otherwise that meal is replaced, in the same
        // reservation and order.
        return if (mealId == null) {
            viewModel.service.addMeal(
                viewModel.reservationId,
                viewModel.orderId,
                AddReservationMealRequest(
                    ReservationMealRequest(
                        meal = source,
                        state = state,
                    ),
                ),
            )
        } else {
            // mealId.id picks the meal to replace, and the body is built exactly as for an add.
            viewModel.service.updateMeal(
                viewModel.reservationId,
                viewModel.orderId,
                mealId.id,
                AddReservationMealRequest(
                    ReservationMealRequest(
                        meal = source,
                        state = state,
                    ),
                ),
            )
        }
    }
}
