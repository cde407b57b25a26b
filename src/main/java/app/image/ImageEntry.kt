package app.image

import androidx.lifecycle.ViewModel
import app.auth.AuthRepository
import app.common.AppUtils
import app.employee.Reservation
import app.reservation.ListReservationsFilterType
import app.reservation.ListReservationsInviteStatus
import app.reservation.MapRepository
import app.resource.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import reservations.ReservationWithInviteStatus

/**
 * The reservations list: the user's reservations for the chosen filter type and invite status,
 * loaded page by page from the offset of those already shown.
 */
class ImageEntry(val repository: MapRepository, val authRepository: AuthRepository) : ViewModel() {
    val filterType = MutableStateFlow<ListReservationsFilterType?>(null)
    val inviteStatus = MutableStateFlow<ListReservationsInviteStatus?>(null)
    val reservations = MutableStateFlow<Resource<List<ReservationWithInviteStatus>>?>(null)
    val endReached = MutableStateFlow(false)

    /** Reloads the list from its first page. */
    suspend fun refresh() {
        endReached.value = false
        AppUtils.updateAndAwait(reservations) { page(0) }
    }

    /** Appends the next page; an empty page ends the list. */
    suspend fun loadMore() {
        if (endReached.value || reservations.value?.isLoading() == true) return
        val loaded = reservations.value?.data.orEmpty()
        AppUtils.updateAndAwait(reservations) { loaded + page(loaded.size) }
    }

    private suspend fun page(offset: Int) =
        repository.listReservations(offset, filterType.value, inviteStatus.value).also { if (it.isEmpty()) endReached.value = true }

    suspend fun setFilter(type: ListReservationsFilterType?, status: ListReservationsInviteStatus?) {
        filterType.value = type
        inviteStatus.value = status
        refresh()
    }

    /** Only the reservation's owner changes it. */
    fun canEditReservation(reservation: Reservation): Boolean = reservation.userId == authRepository.userFlow.value?.id
}
