/*
 * Holds one guest's item count and subtotal for a reservation order, with the guest's optional
 * user id and name, as a Subtotal. ReservationGuestSubtotalSerializer builds it through the
 * internal constructor, passing a bitmask of the fields it read. SAMPLE is a fixed instance.
 */
package app.reservation

import reservations.ReservationOrder
import reservations.ReservationOrderId
import users.UserId
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ReservationGuestSubtotalSerializer::class)
data class ReservationGuestSubtotal(
    override val itemCount: Int,
    override val subtotal: Int,
    val orderId: ReservationOrderId,
    val userId: UserId?,
    val customerName: String
) : Subtotal {

    // Used by the serializer; all five fields must have been read
    @OptIn(InternalSerializationApi::class)
    internal constructor(
        seen1: Int,
        itemCount: Int,
        subtotal: Int,
        orderId: ReservationOrderId?,
        userId: UserId?,
        customerName: String?
    ) : this(
        itemCount.also {
            // 0x1f has one bit per field (1, 2, 4, 8, 16). The check runs inside the first
            // argument, so it fires before orderId!! or customerName!!. For example, seen1 = 0x17
            // lacks bit 8: userId must appear even when null.
            if ((seen1 and 0x1f) != 0x1f) {
                throwMissingFieldException(seen1, 0x1f, ReservationGuestSubtotalSerializer.descriptor)
            }
        },
        subtotal,
        orderId!!,
        userId,
        customerName!!
    )

    companion object {
        // Fixed example with one item and a subtotal of 199, tied to ReservationOrder.MOCK's id.
        val SAMPLE = ReservationGuestSubtotal(
            itemCount = 1,
            subtotal = 199,
            orderId = ReservationOrder.MOCK.id,
            userId = UserId("123"),
            customerName = "John Doe"
        )
    }
}
