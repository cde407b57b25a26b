/*
 * Sets up GET requests for CatalogRepository and hands URL building to the shared callbacks. Kind
 * 0 uses QueryUrlLambda mode 1, so restaurantId becomes the query and mealId becomes the location.
 * Any other kind builds a single-meal path.
 */
package app.restaurant.catalog

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

public final class RequestBuilderLambda(
    private val owner: CatalogRepository,
    private val restaurantId: String?,
    private val mealId: String?,
    private val kind: Int,
) : Function1<HttpRequestBuilder, Unit> {

    override fun invoke(request: HttpRequestBuilder): Unit {
        when(this.kind) {
            0 -> {
                request.method = HttpMethod.parse("GET")
                val url = request.url
                QueryUrlLambda(this.owner, this.restaurantId, this.mealId, request, 1).invoke(url, url)
            }
            else -> {
                request.method = HttpMethod.parse("GET")
                val url = request.url
                // Both ids are required here, and !! throws NullPointerException if either is
                // null.
                UrlBuilderLambda(this.owner, this.restaurantId!!, this.mealId!!, 0).invoke(url, url)
            }
        }
    }
}
