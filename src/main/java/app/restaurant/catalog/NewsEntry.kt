/*
 * Posts the user's restaurant suggestions as a JSON body through a client built from the Ktorfit
 * config.
 */
package app.restaurant.catalog

import com.google.android.gms.common.internal.E_2
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo

/**
 * The suggest-a-restaurant API.
 */
class NewsEntry(val config: Ktorfit) {
    val client = E_2(config)

    suspend fun suggest(request: PostRequest) {
        // The result is forced non-null with !!, so a null from s throws NullPointerException.
        client.s<Unit>(typeInfo<Unit>()) {
            method = HttpMethod.Post
            url(UrlBuilderLambda2(this@NewsEntry, 0))
            setBody(request)
            headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
        }!!
    }
}
