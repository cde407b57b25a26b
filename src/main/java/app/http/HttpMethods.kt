package app.http

import io.ktor.http.HttpMethod

/**
 * Ktor's list of the default HTTP methods, as the compiled lambda reads it.
 */
object HttpMethods {
    fun instance(): List<HttpMethod> = HttpMethod.DefaultMethods
}
