/*
 * Lists the orders of the view model's reservation with the All filter mode.
 */
package app.order

import app.reservation.GetReservationMealSelectionsFilter as FilterMode

class FetchOrdersAction(private val viewModel: MealsViewModel) {
    suspend operator fun invoke() =
        viewModel.service.listOrders(viewModel.reservationId, FilterMode.All)
}
