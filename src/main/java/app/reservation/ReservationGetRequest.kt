/*
 * Sets up a Ktor request as a GET for one reservation and hands URL building to
 * ReservationUrlBuilder. The kind given here is mapped to a different builder kind, because the
 * two classes number their paths differently.
 */
package app.reservation

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class ReservationGetRequest(
    private val owner: ReservationService,
    private val reservationId: String,
    private val kind: Int = 0,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(b: HttpRequestBuilder) {
        when (kind) {
            0 -> b.apply {
                method = HttpMethod.Get
                url(ReservationUrlBuilder(owner, reservationId))
            }
            // Request kind 1 maps to builder kind 4, which is the subtotal path.
            1 -> b.apply {
                method = HttpMethod.Get
                url(ReservationUrlBuilder(owner, reservationId, kind = 4))
            }
            else -> b.apply {
                // Every kind other than 0 or 1 maps to builder kind 1, which is the members path.
                method = HttpMethod.Get
                url(ReservationUrlBuilder(owner, reservationId, kind = 1))
            }
        }
    }
}
