package app.restaurant.catalog

import app.reservations.ActionLambda
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

/* Sets up a GET request and its URL for the given restaurant. */
internal class GetRequestConfigurer(private val owner: CatalogRepository, private val restaurantId: String, private val option: Int) : Function1<HttpRequestBuilder, Unit> {
    override fun invoke(request: HttpRequestBuilder) {
        request.method = HttpMethod.parse("GET")
        // The URL block receives this same builder, so it runs with the method already set to GET.
        val block = ActionLambda(owner, restaurantId, option, request)
        request.url(block)
    }
}
