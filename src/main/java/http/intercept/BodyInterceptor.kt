/*
 * Pairs an optional request filter with a suspending response handler, plus a logger named
 * BodyInterceptor.
 */
package http.intercept

import httpcall.HttpRequestData
import httpresponse.HttpResponse
import httputil.Logger

class BodyInterceptor(
    val filter: ((HttpRequestData) -> Boolean)?,
    val responseHandler: suspend (HttpResponse) -> Unit,
) {
    companion object {
        val LOG_TAG = Logger("BodyInterceptor")
    }
}
