/*
 * Builds one of two URLs from a pair of percent-encoded ids. Kind 0 targets a state path under a
 * restaurant, and any other kind targets a meals path, with the two parameters taking different
 * meanings.
 */
package app.reservation

import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.http.takeFrom

// ============================================================
// URL builders
// ============================================================

class ReservationMealUrlBuilder(
    private val owner: ReservationService,
    private val restaurantId: String,
    private val reservationId: String,
    private val kind: Int = 0,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(b: URLBuilder, current: URLBuilder) {
        when (kind) {
            // For example, ids r1 and x9 give {baseUrl}restaurants/r1/reservations/x9/state. No
            // slash is inserted after baseUrl, so it must already end with one.
            0 -> b.apply { takeFrom("${owner.request.baseUrl}restaurants/${restaurantId.encodeURLParameter()}/reservations/${reservationId.encodeURLParameter()}/state") }
            // Here the first id is the reservation and the second one the order.
            else -> b.apply { takeFrom("${owner.request.baseUrl}reservations/${restaurantId.encodeURLParameter()}/meals/${reservationId.encodeURLParameter()}") }
        }
    }
}
