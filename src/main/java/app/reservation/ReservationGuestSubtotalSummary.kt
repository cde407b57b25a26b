/*
 * Holds one guest's name, user id, subtotal, service fee and orders. A secondary constructor fixes
 * every field except orders, and DEFAULT builds its value through that constructor with one order.
 */
package app.reservation

import kotlinx.serialization.Serializable
import users.UserId

@Serializable
data class ReservationGuestSubtotalSummary(
    val name: String,
    val userId: UserId,
    override val subtotal: Int,
    val serviceFee: Int,
    val orders: List<ReservationGuestSubtotal>
) : SubtotalSummary {
    constructor(orders: List<ReservationGuestSubtotal>) : this(
        name = "John Doe",
        userId = UserId("123"),
        subtotal = 199,
        serviceFee = 300,
        orders = orders
    )

    companion object {
        val DEFAULT = ReservationGuestSubtotalSummary(listOf(ReservationGuestSubtotal.SAMPLE))
    }

    /**
     * Summed anew on each read; an empty orders list gives 0.
     */
    override val ordersTotal: Int
        get() = orders.sumOf { it.totalPrice }
}
