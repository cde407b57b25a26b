/*
 * Links a user id to a reservation id with a nullable accepted timestamp, and is serialized
 * through ReservationMemberSerializer.
 */
package reservations

import app.employee.Reservation
import app.employee.ReservationId
import kotlinx.serialization.Serializable
import time.DEFAULT
import time.Timestamp
import users.SelfUser
import users.UserId

/**
 * Represents a user by their [accepted]
 * invitation to a reservation.
 * @see ReservationGuestWithOwner
 */
@Serializable(with= ReservationMemberSerializer::class)
data class ReservationMember(
    val reservationId: ReservationId,
    val userId: UserId,
    val accepted: Timestamp?,

) {
    companion object {
        /**
         * Sample member that ties SelfUser.sampleUser to Reservation.sample with accepted set;
         * ReservationGuestWithOwner.DEFAULT uses it as its parentMember.
         */
        val DEFAULT = ReservationMember(
            reservationId = Reservation.sample.id,
            userId = SelfUser.sampleUser.id,
            accepted = Timestamp.DEFAULT
        )
    }
}
