package telemetry

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeadersBuilder

/** ComposeUtils.configure under the name the request blocks of app/booking/ui/ActionLambda.kt call. */
fun ComposeUtils.applyConfig(builder: HttpRequestBuilder, block: (HeadersBuilder) -> Unit) = configure(builder, block)
