package app.sync2

import androidx.lifecycle.ViewModel
import app.common.AppUtils
import app.employee.Reservation
import app.reservation.MapRepository
import app.resource.Loading
import app.resource.Resource
import app.restaurant.catalog.MapScheduler
import app.restaurant.catalog.RestaurantAvailabilityResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Clock

/**
 * The create-reservation screen's state: the draft reservation as a form, the availability of its
 * day, and the save (PUT reservations/{id}) with what was chosen.
 */
class MapUseCase(
    val restaurantId: String,
    val reservation: Reservation,
    val scheduler: MapScheduler,
    val repository: MapRepository,
) : ViewModel() {
    val state = MutableStateFlow(
        BookingState(
            date = reservation.time ?: Clock.System.now(),
            selectedTime = reservation.time,
            quantity = reservation.partySize,
            persons = reservation.accelerated,
            mealType = reservation.preferredTableLocation,
        )
    )
    val availability = MutableStateFlow<Resource<RestaurantAvailabilityResponse>?>(null)
    val submission = MutableStateFlow<Resource<Reservation>?>(null)

    val canSubmit: Boolean get() = state.value.selectedTime != null && submission.value?.isLoading() != true

    suspend fun load() {
        AppUtils.runResourceRequest { scheduler.fetchCuisines(restaurantId) }.data?.let { restaurant -> state.update { it.copy(restaurant = restaurant) } }
        loadAvailability()
    }

    suspend fun loadAvailability() = AppUtils.updateAndAwait(availability) { scheduler.fetchSection(restaurantId, state.value.date) }

    /** Takes the form's new state; a new day loads its availability. */
    suspend fun onUpdate(update: BookingState) {
        val dayChanged = update.date != state.value.date
        state.value = update
        if (dayChanged) loadAvailability()
    }

    /** Saves the reservation with the chosen time, party size, accelerated booking and table location; without a time nothing is sent. */
    suspend fun onSubmit(): Resource<Reservation>? {
        val form = state.value
        val time = form.selectedTime ?: return null
        if (!canSubmit) return null
        val body = reservation.copy(time = time, partySize = form.quantity, accelerated = form.persons, preferredTableLocation = form.mealType)
        submission.value = Loading(null)
        state.update { it.copy(submitState = submission.value) }
        val result = AppUtils.runResourceRequest { repository.updateReservation(reservation.id.id, body) }
        submission.value = result
        state.update { it.copy(submitState = result) }
        return result
    }
}
