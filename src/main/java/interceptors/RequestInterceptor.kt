package interceptors

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import places.ErrorReporter
import places.TopicEntry

/**
 * Sends every request with the signed-in user's ID token as a bearer token, and reports a request
 * that fails before an answer arrives.
 */
internal class RequestInterceptor(
    private val tokens: TopicEntry,
    private val errorReporter: ErrorReporter,
) : suspend (Sender, HttpRequestBuilder) -> HttpClientCall {

    /**
     * The form the Koin module calls: the continuation and arity of the compiled lambda are not
     * used.
     */
    constructor(tokens: TopicEntry, errorReporter: ErrorReporter, completion: Continuation<*>?, arity: Int) : this(tokens, errorReporter)

    override suspend fun invoke(sender: Sender, request: HttpRequestBuilder): HttpClientCall {
        tokens.fetchToken()?.let { request.bearerAuth(it) }
        return try {
            sender.execute(request)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            errorReporter.reportError(error)
            throw error
        }
    }
}
