package app.reservation

/**
 * One member's share of a reservation, in cents.
 */
interface SubtotalSummary {
    val subtotal: Int
    val ordersTotal: Int
    val total: Int
        get() = subtotal
}
