package app.restaurant.catalog

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

/**
 * Requests of the auth API without a body: 0 reads the signed-in user, 1 signs out, 3 deletes the
 * account, anything else reads the onboarding preferences.
 */
internal class RestaurantRequestBlock(private val repository: RestaurantRepository, private val kind: Int) : (HttpRequestBuilder) -> Unit {
    override fun invoke(request: HttpRequestBuilder) {
        when (kind) {
            0 -> {
                request.method = HttpMethod.Get
                request.url(RestaurantUrlLambda(repository, 1))
            }
            1 -> {
                request.method = HttpMethod.Post
                request.url(RestaurantUrlLambda(repository, 2))
            }
            3 -> {
                request.method = HttpMethod.Post
                request.url(RestaurantUrlLambda(repository, 4))
            }
            else -> {
                request.method = HttpMethod.Get
                request.url(RestaurantUrlLambda(repository, 0))
            }
        }
    }
}
