/*
 * Serializable request body carrying one required reservation state value.
 */
package app.reservation

import app.employee.ReservationState
import kotlinx.serialization.Serializable

@Serializable
data class UpdateReservationStateRequest(
    val state: ReservationState
)
