/*
 * Sets which orders' meal selections a reservation meal request returns.
 */
package app.reservation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name and the lowercase entry names are the values written for this enum.
 */
@Serializable
@SerialName("run.letseat.app.service.net.reservation.GetReservationMealSelectionsFilter")
enum class GetReservationMealSelectionsFilter {
    @SerialName("all")
    All,
    @SerialName("mine")
    Mine,
}

/**
 * A shorter name for the filter.
 */
typealias FilterMode = GetReservationMealSelectionsFilter
