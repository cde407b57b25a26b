/*
 * Holds one order for a reservation: its own id, the reservation and user it belongs to, an
 * optional customer name, a nullable isReady timestamp and a status that defaults to null.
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
 * An order for a reservation
 */
@Serializable(with= ReservationOrderSerializer::class)
data class ReservationOrder(
    val id: ReservationOrderId,
    val reservationId: ReservationId,
    val userId: UserId,
    val customerName: String?,
    val isReady: Timestamp?,
    val status: ReservationOrderStatus? = null,
) {
    companion object {
        /**
         * Fixed sample order with id "mock", a set customerName and no status.
         */
        val MOCK = ReservationOrder(
            id = ReservationOrderId("mock"),
            reservationId = Reservation.sample.id,
            userId = SelfUser.sampleUser.id,
            customerName = "Customer Name",
            isReady = Timestamp.DEFAULT,
            status = null
        )
    }
}
