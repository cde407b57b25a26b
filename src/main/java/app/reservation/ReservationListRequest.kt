/*
 * Sets up a GET for the reservation list. It passes this same request builder into
 * ReservationListUrlBuilder, so that class can attach query parameters to the request while it
 * sets the URL.
 */
package app.reservation

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

class ReservationListRequest(
    private val owner: ReservationService,
    private val offset: Int,
    private val type: ListReservationsFilterType?,
    private val accepted: ListReservationsInviteStatus?,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(b: HttpRequestBuilder) {
        b.apply {
            method = HttpMethod.Get
            url(ReservationListUrlBuilder(owner, offset, type, accepted, b))
        }
    }
}
