/*
 * Pairs a reservation with an order ID, and CreateDraftReservationResponseSerializer encodes both
 * as required fields.
 */
package app.reservation

import app.employee.Reservation
import kotlinx.serialization.Serializable

@Serializable(with = CreateDraftReservationResponseSerializer::class)
data class CreateDraftReservationResponse(
    val reservation: Reservation,
    val orderId: String
)
