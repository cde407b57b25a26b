package httpmethods

import io.ktor.http.HttpMethod

/** Ktor's HttpMethod.parse under the name the compiled request code uses. */
object HttpMethodFactory {
    fun create(method: String): HttpMethod = HttpMethod.parse(method)
}
