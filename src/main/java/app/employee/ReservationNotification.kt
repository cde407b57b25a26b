/*
 * ReservationNotification carries a message about one reservation, with related restaurant, order
 * and meal ids as plain strings; a target absent from the input becomes unknown.
 */
package app.employee

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReservationNotification(
    @SerialName("")
    val id: String,
    val restaurantId: String,
    val reservationId: String,
    val target: ReservationNotificationTarget = ReservationNotificationTarget.unknown,
    val message: String,
    val briefMessage: String,
    val type: String,
    val comment: String?,
    val orderId: String?,
    val mealIds: List<String>,
    val reservationMealIds: List<String>,
)
