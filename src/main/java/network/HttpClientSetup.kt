package network

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Setup of the API's HTTP client: JSON bodies in both directions, unknown keys skipped, and a
 * response outside 2xx thrown as an exception.
 */
class HttpClientSetup(val kind: Int) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.expectSuccess = true
        config.install(ContentNegotiation) {
            json(Json { ignoreUnknownKeys = true })
        }
    }
}
