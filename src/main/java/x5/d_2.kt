@file:OptIn(io.ktor.utils.io.InternalAPI::class)

package x5

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.util.reflect.TypeInfo


/** HttpRequestBuilder.url as the compiled form reads it. */
val HttpRequestBuilder.a: URLBuilder get() = url

/** HttpRequestBuilder.method as the compiled form sets it. */
var HttpRequestBuilder.b: HttpMethod
    get() = method
    set(value) { method = value }

/** HttpRequestBuilder.body as the compiled form sets it (setBody's first half). */
var HttpRequestBuilder.d: Any
    get() = body
    set(value) { body = value }

/** HttpRequestBuilder.bodyType as the compiled form sets it (setBody's second half). */
fun HttpRequestBuilder.b(type: TypeInfo?) {
    bodyType = type
}
