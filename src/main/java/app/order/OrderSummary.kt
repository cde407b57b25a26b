package app.order

import reservation.meals.ReservationMealWithCustomizations

/** The meals of one order with their count and subtotal (each meal's price times its quantity, in cents). */
data class OrderSummary(
    val orderId: String,
    val subtotal: Int,
    val quantity: Int,
    val data: List<ReservationMealWithCustomizations>,
)
