/*
 * URL callback with two modes chosen by kind. Kind 0 targets the CatalogRepository catalog
 * endpoint with query plus optional location and cuisine. Any other kind targets a reservation's
 * members path on ReservationService. The owner must match the kind, or the cast throws
 * ClassCastException.
 */
package app.restaurant.catalog

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.http.takeFrom
import app.reservation.ReservationService

public final class ParamLambda(
    private val owner: Any,
    private val query: String,
    private val location: String?,
    private val cuisine: String?,
    private val request: HttpRequestBuilder,
    private val kind: Int,
) : Function2<URLBuilder, URLBuilder, Unit> {

    override fun invoke(url: URLBuilder, it: URLBuilder): Unit {
        when(this.kind) {
            0 -> {
                val owner = this.owner as CatalogRepository
                // The path is appended by plain concatenation, so baseUrl needs its trailing
                // slash.
                url.takeFrom(owner.config.baseUrl + "restaurants/catalog")
                this.request.parameter("query", this.query)
                if (this.location != null) {
                    this.request.parameter("location", this.location)
                }
                if (this.cuisine != null) {
                    this.request.parameter("cuisine", this.cuisine)
                }
            }
            else -> {
                val owner = this.owner as ReservationService
                // query is encoded as a path segment, so "a b" becomes "a%20b".
                url.takeFrom(owner.request.baseUrl + "reservations/" + this.query.encodeURLParameter() + "/members")
                // In this mode location carries the user id and cuisine carries the member name.
                this.request.parameter("userId", this.location)
                if (this.cuisine != null) {
                    this.request.parameter("memberName", this.cuisine)
                }
            }
        }
    }
}
