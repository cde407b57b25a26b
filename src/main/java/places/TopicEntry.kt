package places

import telemetry.authService

/**
 * The signed-in user's ID token for API requests; lookup gives null while nobody is signed in.
 */
class TopicEntry(private val lookup: suspend () -> String? = { authService().currentUser?.fetchToken() }) {
    suspend fun fetchToken(): String? = lookup()
}
