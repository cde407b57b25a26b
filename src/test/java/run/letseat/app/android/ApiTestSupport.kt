package run.letseat.app.android

import backend.BackendServer
import converters.ApiConverterFactory
import de.jensklingenberg.ktorfit.Ktorfit
import interceptors.RequestInterceptor
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import java.util.Base64
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import network.HttpClientSetup
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import places.ErrorReporter
import places.TopicEntry

/** The unsigned ID token the sign-in stand-in issues for the account [sub]. */
fun idToken(sub: String, email: String? = null): String {
    val b64 = Base64.getUrlEncoder().withoutPadding()
    val payload = buildJsonObject { put("sub", sub); put("email", email); put("name", null as String?); put("iat", 1_700_000_000) }
    return b64.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." + b64.encodeToString(payload.toString().toByteArray()) + "."
}

/** Starts the backend stand-in for each test and builds the API's Ktorfit as the app's Koin module does. */
abstract class ApiTest {
    lateinit var server: BackendServer
    private val clients = mutableListOf<HttpClient>()

    @Before fun startServer() { server = BackendServer.start() }

    @After fun stopServer() { clients.forEach { it.close() }; server.stop() }

    /** Ktorfit whose requests carry [sub]'s ID token (none when [sub] is null). */
    fun api(sub: String? = "auth-alice", tokens: TopicEntry = TopicEntry { sub?.let(::idToken) }): Ktorfit {
        val client = HttpClient(CIO, HttpClientSetup(8)).also { clients += it }
        client.plugin(HttpSend).intercept(RequestInterceptor(tokens, ErrorReporter(), null, 3))
        return Ktorfit.Builder().baseUrl(server.url).httpClient(client).converterFactories(ApiConverterFactory(1)).build()
    }

    /** Asserts that [call] fails with the HTTP status [status]. */
    suspend fun refused(status: Int, call: suspend () -> Any?) {
        try {
            call()
            fail("expected HTTP $status")
        } catch (e: IOException) {
            assertEquals(status, (e.cause as ClientRequestException).response.status.value)
        }
    }
}
