/*
 * Runs the interceptor's handler on a response and ignores any failure. Then, unless w on the
 * content channel returns true, it calls q with Long.MAX_VALUE, also ignoring failures.
 */
package http.intercept

import coroutinescope.CoroutineScope
import httpresponse.HttpResponse
import io.ktor.utils.io.E_2

public suspend fun CoroutineScope.BodyInterceptorRunner(
    response: HttpResponse,
    interceptor: BodyInterceptor
) {
    runCatching { interceptor.responseHandler(response) }

    val channel = response.content as E_2
    if (channel.w()) return
    runCatching { channel.q(Long.MAX_VALUE) }
}
