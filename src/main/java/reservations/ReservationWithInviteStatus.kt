package reservations

import app.employee.Reservation
import app.model.restaurants.BriefRestaurant
import kotlinx.serialization.Serializable
import time.Timestamp

/**
 * A reservation as one user sees it: the invite is still pending while accepted is null, and
 * orderId is the user's own order, if any.
 */
@Serializable(with = ReservationWithInviteStatusSerializer::class)
data class ReservationWithInviteStatus(
    val reservation: Reservation,
    val accepted: Timestamp?,
    val orderId: ReservationOrderId?,
    val restaurant: BriefRestaurant,
)
