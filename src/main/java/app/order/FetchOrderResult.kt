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
    /**
     * Both branches send the same request built from source and state.
     */
    suspend operator fun invoke(): ReservationMealWithCustomizations {
        val userId = state.userId
        // Without a user id the guest subtotal call is used; otherwise the user id is passed along
        // with the same reservation and order.
        return if (userId == null) {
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
            viewModel.service.updateMeal(
                viewModel.reservationId,
                viewModel.orderId,
                userId.id,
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
