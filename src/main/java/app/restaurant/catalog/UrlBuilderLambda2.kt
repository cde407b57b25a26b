package app.restaurant.catalog

import app.employee.UserListSource
import app.model.UserService
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

// Points the URL at an endpoint under the owner's base URL; kind selects the owner and endpoint.
class UrlBuilderLambda2(val owner: Any, val kind: Int) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(builder: URLBuilder, url: URLBuilder) {
        // owner must match kind: 0 is suggestion, 1 is referral, and any other value is admin. A
        // mismatch throws ClassCastException.
        when (kind) {
            0 -> builder.takeFrom((owner as NewsEntry).config.baseUrl + "suggest-restaurant")
            1 -> builder.takeFrom((owner as UserService).client.baseUrl + "user/referral")
            else -> builder.takeFrom((owner as UserListSource).context.baseUrl + "admin/restaurant")
        }
    }
}
