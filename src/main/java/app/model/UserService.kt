/*
 * Implements UserApi's geocode, user search and referral calls over a Ktorfit client. Each method
 * sets an HTTP method and a URL built by a catalog URL helper, passes that builder with the
 * expected result type to api.s, and applies !!, so a null result throws NullPointerException.
 */
package app.model

import app.restaurant.catalog.QueryUrlLambda
import app.restaurant.catalog.UrlBuilderLambda
import app.restaurant.catalog.UrlBuilderLambda2
import com.google.android.gms.common.internal.E_2
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo

internal class UserService(
    val client: Ktorfit,
) : UserApi {
    private val api = E_2(client)

    override suspend fun geocode(query: String): GeocodeLocationResult =
        api.s(typeInfo<GeocodeLocationResult>()) {
            method = HttpMethod.Get
            url(UrlBuilderLambda(this@UserService, query, this, 1))
        }!!

    override suspend fun searchUsers(query: String, after: String?): SearchUsersResult =
        api.s(typeInfo<SearchUsersResult>()) {
            method = HttpMethod.Get
            // after is sent only when it is non-null.
            url(QueryUrlLambda(this@UserService, query, after, this, 3))
        }!!

    override suspend fun submitReferral(request: SubmitReferralRequest) {
        // With Unit as the expected type nothing is returned to the caller, so submitReferral only
        // completes or throws.
        api.s<Unit>(typeInfo<Unit>()) {
            method = HttpMethod.Post
            url(UrlBuilderLambda2(this@UserService, 1))
            setBody(request)
            // The Content-Type header marks the body set above as JSON.
            headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
        }!!
    }
}
