/*
 * Day-of-week values for restaurant data. The constants are declared in number order, so each
 * one's ordinal equals its serial number, from Sunday 0 through Saturday 6.
 */
package app.restaurant.catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Days travel as the strings "0" (Sunday) to "6" (Saturday).
 */
@Serializable
@SerialName("run.letseat.app.service.net.RestaurantDayOfWeek")
enum class RestaurantDayOfWeek {
    @SerialName("0")
    Sunday,
    @SerialName("1")
    Monday,
    @SerialName("2")
    Tuesday,
    @SerialName("3")
    Wednesday,
    @SerialName("4")
    Thursday,
    @SerialName("5")
    Friday,
    @SerialName("6")
    Saturday,
}
