/*
 * Reservation states travel as their lowercase serial names; Unknown has no serial name, so it
 * reads and writes as "Unknown".
 */
package app.employee

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("run.letseat.app.service.net.work.ReservationState")
enum class ReservationState {
    @SerialName("draft")
    Draft,
    @SerialName("submitted")
    Submitted,
    @SerialName("cancelled")
    Cancelled,
    @SerialName("active")
    Active,
    @SerialName("completed")
    Completed,
    Unknown,
}
