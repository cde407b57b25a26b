/*
 * Serializable request body that wraps exactly one reservation meal request.
 */
package app.reservation

import kotlinx.serialization.Serializable

@Serializable
data class AddReservationMealRequest(
    val meal: ReservationMealRequest
)
