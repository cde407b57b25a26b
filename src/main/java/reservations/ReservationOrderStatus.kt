/*
 * A serializable order status: three values have lowercase wire names, and Unknown keeps its own
 * name as its wire name.
 */
package reservations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("run.letseat.app.model.reservations.ReservationOrderStatus")
enum class ReservationOrderStatus {
    Unknown,
    @SerialName("in_progress")
    InProgress,
    @SerialName("completed")
    Completed,
    @SerialName("cancelled")
    Cancelled,
}
