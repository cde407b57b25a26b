package http.intercept

import httpcall.HttpRequestData
import httpcore.Headers
import httpcore.HttpProtocolVersion
import httpcore.HttpStatusCode
import httpdate.GMTDate
import httpresponse.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

/**
 * Pairs a request and body channel with the original
 * [delegate] so that everything *except* `request` and `content`
 * is taken from the real response.
 */
internal class WrappedResponse(
    private val requestData: InterceptedCall,
    override val content: ByteReadChannel,
    private val delegate: HttpResponse,
) : HttpResponse() {

    /**
     * Captured once at construction. The properties below read the delegate on every access.
     */
    override val coroutineContext: CoroutineContext = delegate.coroutineContext
    override val status: HttpStatusCode get() = delegate.status
    override val version: HttpProtocolVersion get() = delegate.version
    override val requestTime: GMTDate get() = delegate.requestTime
    override val responseTime: GMTDate get() = delegate.responseTime
    override val headers: Headers get() = delegate.headers
    /**
     * Reports the intercepted call, not the delegate's own request.
     */
    override val request: HttpRequestData get() = requestData
}
