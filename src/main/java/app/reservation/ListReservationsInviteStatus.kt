/*
 * Sets which reservations a list request returns, by the user's invite status.
 */
package app.reservation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the qualified serial name, with lowercase values per entry.
 */
@Serializable
@SerialName("run.letseat.app.service.net.reservation.ListReservationsInviteStatus")
enum class ListReservationsInviteStatus {
    @SerialName("accepted")
    Accepted,
    @SerialName("pending")
    Pending,
    /**
     * Requests reservations whatever the invite status.
     */
    @SerialName("all")
    All,
}
