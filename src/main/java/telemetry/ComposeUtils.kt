package telemetry

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HeadersBuilder
import com.ramcosta.composedestinations.spec.TypedRoute

object ComposeUtils {
    /**
     * Applies a header block to the request.
     */
    fun configure(builder: HttpRequestBuilder, block: HeadersBuilder.() -> Unit) {
        builder.headers(block)
    }

    /**
     * Fails the navigation to [route]: its arguments could not be read.
     */
    fun requiredArgsMissing(route: TypedRoute<*>): Nothing =
        throw RuntimeException("'$route' cannot be navigated to: its required navigation arguments were not present")
}
