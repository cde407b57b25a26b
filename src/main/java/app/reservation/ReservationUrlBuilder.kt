/*
 * Replaces the request URL with one of several reservation paths chosen by kind. The id is
 * percent-encoded and appended directly after owner.request.baseUrl.
 */
package app.reservation

import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.http.takeFrom

class ReservationUrlBuilder(
    private val owner: ReservationService,
    private val reservationId: String,
    private val kind: Int = 0,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(b: URLBuilder, current: URLBuilder) {
        when (kind) {
            // Kinds 0 and 3 produce the same reservations/{id} URL.
            0 -> b.apply { takeFrom("${owner.request.baseUrl}reservations/${reservationId.encodeURLParameter()}") }
            // For example, id "a b" gives {baseUrl}reservations/a%20b/members.
            1 -> b.apply { takeFrom("${owner.request.baseUrl}reservations/${reservationId.encodeURLParameter()}/members") }
            2 -> b.apply { takeFrom("${owner.request.baseUrl}reservations/${reservationId.encodeURLParameter()}/invites") }
            3 -> b.apply { takeFrom("${owner.request.baseUrl}reservations/${reservationId.encodeURLParameter()}") }
            // Any kind outside 0 to 4, including a negative one, falls through to the
            // draft-creation path below.
            4 -> b.apply { takeFrom("${owner.request.baseUrl}reservations/${reservationId.encodeURLParameter()}/subtotal") }
            // Draft creation: the id here is the restaurant's.
            else -> b.apply { takeFrom("${owner.request.baseUrl}restaurants/${reservationId.encodeURLParameter()}/reservations/create") }
        }
    }
}
