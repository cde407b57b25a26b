/*
 * Pairs a reservation order with its owner's membership and optional user record, and picks a name
 * to show for that guest.
 */
package reservations

import kotlinx.serialization.Serializable
import users.SelfUser
import users.User

@Serializable(with= ReservationGuestWithOwnerSerializer::class)
data class ReservationGuestWithOwner(
    val member: ReservationOrder,
    val parentMember: ReservationMember,
    val parentUser: User?
) {
    companion object {
        val DEFAULT = ReservationGuestWithOwner(
            member = ReservationOrder.MOCK,
            parentMember = ReservationMember.DEFAULT,
            parentUser = SelfUser.sampleUser.toUser()
        )
    }

    /**
     * Takes the first non-null of the owner user's name, the order's customerName and the literal
     * "Guest"; a null parentUser skips straight to customerName.
     */
    val displayName: String get() =
        parentUser?.name ?: member.customerName ?: "Guest"
}
