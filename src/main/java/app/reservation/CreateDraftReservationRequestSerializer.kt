/*
 * Serializable request body whose kind defaults to dinein when the field is omitted.
 */
package app.reservation

import app.employee.ReservationKind
import kotlinx.serialization.Serializable

@Serializable
data class CreateDraftReservationRequest(
    val kind: ReservationKind = ReservationKind.dinein
)
