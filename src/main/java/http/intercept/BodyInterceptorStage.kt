/*
 * When the filter accepts the request, or no filter is set, this splits the response body into two
 * channels fed by one copy job. One copy goes to the interceptor handler in a coroutine launched
 * on the client scope. The other goes down the pipeline.
 */
package http.intercept

import w.IntHashing
import applog.AppLog
import coroutinebridge.CoroutineBridge
import coroutinekeys.ContextKeys
import app.dispatch.DispatchLambda
import httpclient.HttpClient
import httpresponse.HttpResponse
import httputil.PipeCopier
import io.ktor.utils.io.E_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import pipeline.PipelineContext

public suspend fun BodyInterceptorStage(
    scope: HttpClient,
    chunk: PipelineContext,
    session: HttpResponse,
    interceptor: BodyInterceptor
) {
    val filter = interceptor.filter
    // A rejected request returns before any channel or copy job is created.
    if (filter != null && !filter(session.request)) return

    val sourceChannel = session.content
    val displayChannel = E_2(true)
    val fallbackChannel = E_2(true)

    // Feed both channels from the source
    val feedJob = CoroutineBridge.launch(session, null, 0,
        PipeCopier(sourceChannel, displayChannel, fallbackChannel, null),
        3
    )
    feedJob.invokeOnCompletion(DispatchLambda(26, displayChannel, fallbackChannel))

    val fallbackResponse = AppLog.wrapWithContent(session.request, fallbackChannel).response
    val displayResponse = AppLog.wrapWithContent(session.request, displayChannel).response

    IntHashing.checkContext(coroutineContext.plus(ContextKeys.KEY))
    val context = EmptyCoroutineContext
    CoroutineBridge.launch(scope, context, 0,
        {
            BodyInterceptorRunner(displayResponse, interceptor)
        },
        2
    )

    // The next stage gets the fallback copy, whose request is the original request.
    chunk.proceed(fallbackResponse)
}
