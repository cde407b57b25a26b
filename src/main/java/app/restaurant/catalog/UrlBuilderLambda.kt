/*
 * URL callback with three modes chosen by kind. The type of arg2 depends on the mode: it is a
 * String for kind 0 and the default, and an HttpRequestBuilder for kind 1. Kind 0 builds a
 * restaurant meal path, kind 1 geocodes coordinates, and any other kind builds an admin employee
 * summary path.
 */
package app.restaurant.catalog

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.http.takeFrom
import app.employee.RestaurantEmployeeRepository
import app.model.UserService

public final class UrlBuilderLambda(
    private val owner: Any,
    private val arg: String,
    private val arg2: Any,
    private val kind: Int,
) : Function2<URLBuilder, URLBuilder, Unit> {

    override fun invoke(url: URLBuilder, it: URLBuilder): Unit {
        when(this.kind) {
            0 -> {
                val owner = this.owner as CatalogRepository
                val arg2 = this.arg2 as String
                // Segments are URL-encoded before joining, so baseUrl must end with a slash.
                url.takeFrom(owner.config.baseUrl + "restaurant/" + this.arg.encodeURLParameter() + "/meals/" + arg2.encodeURLParameter())
            }
            1 -> {
                val owner = this.owner as UserService
                val arg2 = this.arg2 as HttpRequestBuilder
                url.takeFrom(owner.client.baseUrl + "locations/geocode")
                // The coordinates parameter is added to the request passed in as arg2, since this
                // callback gets no builder of its own.
                arg2.parameter("coordinates", this.arg)
            }
            else -> {
                val owner = this.owner as RestaurantEmployeeRepository
                val arg2 = this.arg2 as String
                // With arg "r 1" and arg2 "e", the path ends with
                // admin/restaurant/r%201/employee/e/summary.
                url.takeFrom(owner.context.baseUrl + "admin/restaurant/" + this.arg.encodeURLParameter() + "/employee/" + arg2.encodeURLParameter() + "/summary")
            }
        }
    }
}
