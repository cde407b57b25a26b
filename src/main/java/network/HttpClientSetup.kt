package network

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import java.io.IOException

/**
 * Setup of the API's HTTP client: JSON bodies in both directions, unknown keys skipped, and a
 * response outside 2xx thrown as an IOException (its cause the ResponseException), which
 * AppUtils.runResourceRequest turns into a Failure.
 */
class HttpClientSetup(val kind: Int) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.expectSuccess = true
        config.HttpResponseValidator {
            handleResponseExceptionWithRequest { cause, _ ->
                if (cause is ResponseException) throw IOException(cause.message, cause)
            }
        }
        config.install(ContentNegotiation) {
            json(Json { ignoreUnknownKeys = true })
        }
    }
}
