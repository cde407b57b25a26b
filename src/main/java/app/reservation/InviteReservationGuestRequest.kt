/*
 * Request to invite a user by UserId, with a nullable name.
 */
package app.reservation

import users.UserId
import kotlinx.serialization.Serializable

@Serializable(with = InviteReservationGuestRequestSerializer::class)
data class InviteReservationGuestRequest(
    val userId: UserId,
    val name: String?
)
