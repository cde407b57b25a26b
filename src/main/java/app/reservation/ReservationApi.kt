package app.reservation

import app.employee.Reservation
import reservation.meals.ReservationMealWithCustomizations
import reservations.ReservationGuestWithOwner
import reservations.ReservationWithInviteStatus

/**
 * The reservations API.
 */
interface ReservationApi {
    /** Sets the state of reservation [token] at restaurant [document]. */
    suspend fun createReservation(document: String, token: String, request: UpdateReservationStateRequest): Reservation

    /** Creates a draft reservation, with an order for the user, at restaurant [document]. */
    suspend fun updateReservation(document: String, request: CreateDraftReservationRequest): CreateDraftReservationResponse

    suspend fun getReservation(document: String): ReservationWithInviteStatus

    /** The members of reservation [document]. */
    suspend fun listItems(document: String): List<ReservationGuestWithOwner>

    suspend fun getSubtotal(document: String): GetReservationSubtotalResponse

    /** The user's reservations from offset [userId] on. */
    suspend fun listSubtotals(userId: Int, filter: ListReservationsFilterType?, status: ListReservationsInviteStatus?): List<ReservationWithInviteStatus>

    /** The meals chosen in reservation [document], by order. */
    suspend fun listOrders(document: String, status: GetReservationMealSelectionsFilter): List<ReservationOrderMealSelections>

    /** Invites a user or a guest without an account to reservation [document]. */
    suspend fun sendCommand(document: String, request: InviteReservationGuestRequest?): ReservationGuestWithOwner

    /** Removes meal [longitude] from order [latitude] of reservation [document]. */
    suspend fun fetchGuestSubtotal(document: String, latitude: String, longitude: String)

    /** Replaces meal [fcmToken] of order [token] of reservation [document]. */
    suspend fun fetchUserProfile(document: String, token: String, fcmToken: String, request: AddReservationMealRequest): ReservationMealWithCustomizations

    /** Adds a meal to order [guestId] of reservation [document]. */
    suspend fun saveGuest(document: String, guestId: String, request: AddReservationMealRequest): ReservationMealWithCustomizations

    /** Removes member [guestId] (a user id) or [value] (a guest's name) from reservation [document]. */
    suspend fun removeGuest(document: String, guestId: String, value: String?)

    /** Saves reservation [document]. */
    suspend fun getItem(document: String, invitation: Reservation): Reservation
}

typealias MapRepository = ReservationApi

typealias MapRepositoryImpl = ReservationService
