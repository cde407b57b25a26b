/*
 * Forwards each value to a delegate collector after converting it, with the kind chosen at
 * construction deciding the conversion. Kind 0 turns a reservation resource into a Reservation;
 * any other kind maps an Async's items.
 */
package app.sync2

import app.resource.Async as AccountStore
import app.resource.Resource
import kotlinx.coroutines.flow.FlowCollector
import reservations.ReservationWithInviteStatus as ReservationPayload

class SuspendAction(
    private val delegate: FlowCollector<Any?>,
    private val viewModel: ConfigViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Falls back to the view model's reservation when the payload carries none
                val result = (value as Resource<*>).data() as ReservationPayload?
                delegate.emit(result?.reservation ?: viewModel.initialReservation)
            }
            else -> {
                // The value must be an Async here. Its items are mapped with ErrorResult built
                // from the view model, and the result is emitted.
                val ownGuest = (value as AccountStore).mapItems(ErrorResult(viewModel))
                delegate.emit(ownGuest)
            }
        }
    }
}
