package telemetry

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HeadersBuilder

object ComposeUtils {
    /**
     * Applies a header block to the request.
     */
    fun configure(builder: HttpRequestBuilder, block: HeadersBuilder.() -> Unit) {
        builder.headers(block)
    }
}
