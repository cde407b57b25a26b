package app.reservation

import kotlinx.serialization.Serializable
import reservation.meals.ReservationMealWithCustomizations
import reservations.OrderId
import reservations.ReservationOrder

@Serializable
data class ReservationOrderMealSelections(
    val orderId: OrderId,
    val meals: List<ReservationMealWithCustomizations>,
) {
    companion object {
        /**
         * Not actually empty: holds the mock order's id and a single mock meal.
         */
        val EMPTY = ReservationOrderMealSelections(
            ReservationOrder.MOCK.id,
            listOf(ReservationMealWithCustomizations.mockMeal)
        )
    }
}
