// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served): FirebaseAuth as the
// code calls it (`telemetry.authService()`). Accounts live in memory, seeded with the backend stand-in's users
// (stubs/backend/seed.json: email, password, firebaseUserId, name). ID tokens are unsigned JWTs; the
// signed-in account is remembered for session restore while the process lives.
package telemetry

import authplatform.Card
import credentials.AccessToken
import credentials.AccountLookup
import credentials.AuthException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import requests.Request
import session.Outcome
import session.UserSession
import java.util.Base64
import java.util.UUID

/** One sign-in account: the auth uid is what the backend knows as the user's `firebaseUserId`. */
class AuthAccount(val uid: String, var email: String?, var password: String?, var displayName: String?) {
    /** The provider identities linked to this account, e.g. "google:alice@example.com". */
    val providers = mutableSetOf<String>()
}

class AuthService internal constructor() {
    private val accounts = mutableListOf<AuthAccount>()
    private var signedIn: AuthAccount? = null

    init {
        val seed = AuthService::class.java.classLoader?.getResourceAsStream("backend/seed.json")
            ?.use { it.readBytes().decodeToString() }
        if (seed != null) {
            for (user in Json.parseToJsonElement(seed).jsonObject["users"]!!.jsonArray) {
                val fields = user.jsonObject
                accounts += AuthAccount(fields.str("firebaseUserId")!!, fields.str("email"), fields.str("password"), fields.str("name"))
            }
        }
    }

    val currentUser: UserSession?
        @Synchronized get() = signedIn?.let { UserSession(it) }

    @Synchronized
    fun signIn(email: String, password: String): Outcome {
        val account = accounts.find { it.email.equals(email.trim(), ignoreCase = true) }
            ?: throw AuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
        if (account.password != password) {
            throw AuthException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.")
        }
        return signInAs(account)
    }

    @Synchronized
    fun createUser(email: String, password: String): Outcome {
        // Only a missing '@' counts as badly formatted in this stub; Firebase rejects other
        // malformed addresses too.
        if (!email.contains('@')) throw AuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")
        if (password.length < 6) throw AuthException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]")
        if (accounts.any { it.email.equals(email.trim(), ignoreCase = true) }) {
            throw AuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        }
        val account = AuthAccount("auth-" + UUID.randomUUID().toString().take(12), email.trim(), password, null)
        accounts += account
        return signInAs(account)
    }

    /** Signs in with a provider credential: a Google ID token or a Facebook access token. */
    @Synchronized
    fun send(request: Request): Outcome {
        val (provider, email, name) = when (val credential = request.body) {
            is AccountLookup -> {
                // The ID token's claims are read here without checking its signature or expiry,
                // whereas Firebase verifies Google ID tokens.
                val claims = decodeJwt(credential.idToken) ?: throw AuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed.")
                Triple("google", claims.str("email"), claims.str("name"))
            }
            is AccessToken -> {
                val identity = FacebookTokens.identityOf(credential.token) ?: throw AuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.")
                Triple("facebook", identity.first, identity.second)
            }
            else -> throw AuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed.")
        }
        val key = "$provider:$email"
        // An existing account with the same email is linked to the new provider here; Firebase,
        // with one account per email, can instead fail with
        // ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL.
        val account = accounts.find { key in it.providers }
            ?: accounts.find { email != null && it.email.equals(email, ignoreCase = true) }
            ?: AuthAccount("auth-" + UUID.randomUUID().toString().take(12), email, null, name).also { accounts += it }
        account.providers += key
        if (account.displayName == null) account.displayName = name
        return signInAs(account)
    }

    /**
     * No recent sign-in is required in this stub, whereas Firebase's delete can fail with
     * ERROR_REQUIRES_RECENT_LOGIN.
     */
    @Synchronized
    internal fun delete(account: AuthAccount) {
        accounts.remove(account)
        if (signedIn === account) signedIn = null
    }

    @Synchronized
    fun signOut() {
        signedIn = null
    }

    private fun signInAs(account: AuthAccount): Outcome {
        signedIn = account
        return Outcome(Card(account))
    }

    companion object {
        internal val instance = AuthService()

        /** The ID token of an account, as the backend stand-in reads it. */
        fun idToken(account: AuthAccount): String = jwt(buildJsonObject {
            put("sub", account.uid)
            put("email", account.email)
            put("name", account.displayName)
            put("iat", System.currentTimeMillis() / 1000)
        })

        /**
         * The header says alg none and the signature part is empty; Firebase ID tokens are
         * RS256-signed and carry exp, aud and iss claims, none of which appear here.
         */
        fun jwt(payload: JsonObject): String {
            val enc = Base64.getUrlEncoder().withoutPadding()
            return enc.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
                enc.encodeToString(payload.toString().toByteArray()) + "."
        }

        fun decodeJwt(token: String): JsonObject? = runCatching {
            Json.parseToJsonElement(Base64.getUrlDecoder().decode(token.split(".")[1]).decodeToString()).jsonObject
        }.getOrNull()
    }
}

private fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

/** FirebaseAuth.getInstance(): one sign-in service per process. */
fun authService(): AuthService = AuthService.instance
