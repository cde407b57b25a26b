package app.restaurant.catalog

import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

/**
 * URLs of the auth API: 0 the onboarding preferences, 1 the signed-in user, 2 sign-out, 4 account
 * deletion, anything else sign-in completion.
 */
internal class RestaurantUrlLambda(private val repository: RestaurantRepository, private val kind: Int) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, url: URLBuilder) {
        when (kind) {
            0 -> builder.takeFrom(repository.apiClient.baseUrl + "auth/preferences")
            1 -> builder.takeFrom(repository.apiClient.baseUrl + "auth/self")
            2 -> builder.takeFrom(repository.apiClient.baseUrl + "auth/sign-out")
            4 -> builder.takeFrom(repository.apiClient.baseUrl + "auth/delete")
            else -> builder.takeFrom(repository.apiClient.baseUrl + "auth/complete")
        }
    }
}
