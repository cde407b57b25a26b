/*
 * Points the URL at the reservations collection and adds query parameters through the captured
 * request, not through the URL builder. The offset is always sent, while type and accepted are
 * sent as their toString values.
 */
package app.reservation

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

class ReservationListUrlBuilder(
    private val owner: ReservationService,
    private val offset: Int,
    private val type: ListReservationsFilterType?,
    private val accepted: ListReservationsInviteStatus?,
    private val request: HttpRequestBuilder
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(b: URLBuilder, current: URLBuilder) {
        b.apply {
            takeFrom("${owner.request.baseUrl}reservations")
            request.parameter("offset", offset.toString())
            // A null filter leaves the parameter off entirely instead of sending an empty value.
            type?.let { request.parameter("type", it.toString()) }
            accepted?.let { request.parameter("accepted", it.toString()) }
        }
    }
}
