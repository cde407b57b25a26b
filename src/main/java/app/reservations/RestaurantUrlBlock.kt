package app.reservations

import app.restaurant.catalog.CatalogRepository
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.http.takeFrom

/**
 * URL of one page of a restaurant's menu: restaurant/{restaurantId}/menu?offset={offset}.
 */
class RestaurantUrlBlock(
    private val repository: CatalogRepository,
    private val restaurantId: String,
    private val offset: Int,
    private val builder: HttpRequestBuilder,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(urlBuilder: URLBuilder, current: URLBuilder) {
        // The base URL is joined with no separator, so baseUrl must end in "/". The id is
        // percent-encoded so that it stays a single path segment.
        urlBuilder.takeFrom(
            repository.config.baseUrl + "restaurant/" + restaurantId.encodeURLParameter() + "/menu"
        )
        builder.url.parameters.append("offset", offset.toString())
    }
}
