package app.reservation

/**
 * One order's share of a reservation, in cents.
 */
interface Subtotal {
    val itemCount: Int
    val subtotal: Int
    val totalPrice: Int
        get() = subtotal
}
