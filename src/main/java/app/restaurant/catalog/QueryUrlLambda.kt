/*
 * URL callback with four modes chosen by kind. The owner and value are cast per mode, and a
 * mismatch throws ClassCastException. Kind 0 asks for a restaurant's availability on a date. Kind
 * 1 searches meals with optional query and location. Kind 2 lists a reservation's orders with a
 * filter. Any other kind searches users with an optional after value.
 */
package app.restaurant.catalog

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.http.takeFrom
import app.model.UserService
import app.reservation.ReservationService

public final class QueryUrlLambda(
    private val owner: Any,
    private val restaurantId: String?,
    private val value: Comparable<*>?,
    private val request: HttpRequestBuilder,
    private val kind: Int,
) : Function2<URLBuilder, URLBuilder, Unit> {

    override fun invoke(url: URLBuilder, it: URLBuilder): Unit {
        when(this.kind) {
            0 -> {
                val owner = this.owner as CatalogRepository
                // value must be an Instant in this mode.
                val value = this.value as kotlinx.datetime.Instant
                // A null restaurantId throws NullPointerException here.
                url.takeFrom(owner.config.baseUrl + "restaurant/" + this.restaurantId!!.encodeURLParameter() + "/availability")
                // Instant.toString gives ISO-8601 text in UTC.
                this.request.parameter("date", value.toString())
            }
            1 -> {
                val owner = this.owner as CatalogRepository
                val value = this.value as String?
                url.takeFrom(owner.config.baseUrl + "discover/v2/meals")
                if (this.restaurantId != null) {
                    // In this mode restaurantId holds the search text, not an id.
                    this.request.parameter("query", this.restaurantId)
                }
                if (value != null) {
                    this.request.parameter("location", value)
                }
            }
            2 -> {
                val owner = this.owner as ReservationService
                val value = this.value as String
                // Both the reservation id segment and baseUrl follow the same concatenation rule
                // as the catalog paths.
                url.takeFrom(owner.request.baseUrl + "reservations/" + this.restaurantId!!.encodeURLParameter() + "/orders")
                this.request.parameter("filter", value)
            }
            else -> {
                val owner = this.owner as UserService
                val value = this.value as String?
                url.takeFrom(owner.client.baseUrl + "user/search")
                // restaurantId is again reused as the search text.
                this.request.parameter("query", this.restaurantId)
                if (value != null) {
                    this.request.parameter("after", value)
                }
            }
        }
    }
}
