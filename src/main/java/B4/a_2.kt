package B4

import io.ktor.http.HttpMethod

typealias a_2 = HttpMethod

/** HttpMethod.parse as the compiled form calls it. */
fun HttpMethod.Companion.e(method: String): HttpMethod = parse(method)
