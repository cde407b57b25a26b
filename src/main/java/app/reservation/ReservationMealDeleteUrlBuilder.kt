/*
 * Replaces the request URL with reservations/{reservationId}/meals/{orderId}/{mealId} under the
 * base URL. Each id is percent-encoded, so a slash inside an id stays within its own path segment.
 */
package app.reservation

import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.http.takeFrom

class ReservationMealDeleteUrlBuilder(
    private val owner: ReservationService,
    private val reservationId: String,
    private val orderId: String,
    private val mealId: String,
    private val kind: Int = 0,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(b: URLBuilder, current: URLBuilder) {
        b.apply {
            takeFrom("${owner.request.baseUrl}reservations/${reservationId.encodeURLParameter()}/meals/${orderId.encodeURLParameter()}/${mealId.encodeURLParameter()}")
        }
    }
}
