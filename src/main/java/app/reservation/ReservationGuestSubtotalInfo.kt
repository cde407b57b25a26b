package app.reservation

/**
 * The reservation's totals as the meal sheets show them, in cents.
 */
interface ReservationGuestSubtotalInfo {
    val subtotal: Int
    val total: Int
    val itemCount: Int
}
