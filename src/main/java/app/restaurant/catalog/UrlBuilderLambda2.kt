package app.restaurant.catalog

import app.admin.AdminRestaurantRepository
import app.referral.ReferralRepository
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

// Points the URL at an endpoint under the owner's base URL; kind selects the owner and endpoint.
class UrlBuilderLambda(val owner: Any, val kind: Int) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(builder: URLBuilder, url: URLBuilder) {
        // owner must match kind: 0 is suggestion, 1 is referral, and any other value is admin. A
        // mismatch throws ClassCastException.
        when (kind) {
            0 -> builder.takeFrom((owner as RestaurantSuggestionRepository).config.baseUrl + "suggest-restaurant")
            1 -> builder.takeFrom((owner as ReferralRepository).config.baseUrl + "user/referral")
            else -> builder.takeFrom((owner as AdminRestaurantRepository).config.baseUrl + "admin/restaurant")
        }
    }
}
