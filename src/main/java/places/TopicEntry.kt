package places

/**
 * The signed-in user's ID token for API requests; lookup gives null while nobody is signed in.
 */
class TopicEntry(private val lookup: suspend () -> String? = { null }) {
    suspend fun fetchToken(): String? = lookup()
}
