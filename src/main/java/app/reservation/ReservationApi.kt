package app.reservation

import app.employee.Reservation
import reservation.meals.ReservationMealWithCustomizations
import reservations.ReservationGuestWithOwner
import reservations.ReservationWithInviteStatus

/**
 * The reservations API.
 */
interface ReservationApi {
    /** Sets the state of reservation [reservationId] at restaurant [restaurantId]. */
    suspend fun updateReservationState(restaurantId: String, reservationId: String, request: UpdateReservationStateRequest): Reservation

    /** Creates a draft reservation, with an order for the user, at restaurant [restaurantId]. */
    suspend fun createDraftReservation(restaurantId: String, request: CreateDraftReservationRequest): CreateDraftReservationResponse

    suspend fun getReservation(reservationId: String): ReservationWithInviteStatus

    /** The members of reservation [reservationId]. */
    suspend fun listMembers(reservationId: String): List<ReservationGuestWithOwner>

    suspend fun getSubtotal(reservationId: String): GetReservationSubtotalResponse

    /** The user's reservations from offset [offset] on. */
    suspend fun listReservations(offset: Int, type: ListReservationsFilterType?, accepted: ListReservationsInviteStatus?): List<ReservationWithInviteStatus>

    /** The meals chosen in reservation [reservationId], by order. */
    suspend fun listOrders(reservationId: String, status: GetReservationMealSelectionsFilter): List<ReservationOrderMealSelections>

    /** Invites a user or a guest without an account to reservation [reservationId]. */
    suspend fun inviteMember(reservationId: String, request: InviteReservationGuestRequest?): ReservationGuestWithOwner

    /** Removes meal [mealId] from order [orderId] of reservation [reservationId]. */
    suspend fun deleteMeal(reservationId: String, orderId: String, mealId: String)

    /** Replaces meal [mealId] of order [orderId] of reservation [reservationId]. */
    suspend fun updateMeal(reservationId: String, orderId: String, mealId: String, request: AddReservationMealRequest): ReservationMealWithCustomizations

    /** Adds a meal to order [orderId] of reservation [reservationId]. */
    suspend fun addMeal(reservationId: String, orderId: String, request: AddReservationMealRequest): ReservationMealWithCustomizations

    /** Removes member [userId] (a user id) or [memberName] (a guest's name) from reservation [reservationId]. */
    suspend fun removeMember(reservationId: String, userId: String, memberName: String?)

    /** Saves reservation [reservationId]. */
    suspend fun updateReservation(reservationId: String, reservation: Reservation): Reservation
}

typealias MapRepository = ReservationApi

typealias MapRepositoryImpl = ReservationService
