/*
 * Sets which of the user's reservations a list request returns, by reservation state.
 */
package app.reservation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the qualified serial name, with lowercase values for each entry.
 */
@Serializable
@SerialName("run.letseat.app.service.net.reservation.ListReservationsFilterType")
enum class ListReservationsFilterType {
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
}
