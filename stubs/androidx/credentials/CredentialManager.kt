// Stand-in for androidx.credentials (androidx.credentials:credentials, not served here; the real one needs Play
// services): getCredential answers a GetGoogleIdOption with a Google ID token credential for the account that the
// system property `foodapp.google.account` names (an email; default "alice@example.com"). The token is an unsigned
// JWT {"sub": "google-<email>", "email", "name"} that the sign-in stand-in accepts.
package androidx.credentials

import android.content.Context
import android.os.Bundle
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import telemetry.AuthService

abstract class CredentialOption(val type: String)

class GetCredentialRequest(val credentialOptions: List<CredentialOption>) {
    class Builder {
        private val options = mutableListOf<CredentialOption>()
        fun addCredentialOption(option: CredentialOption): Builder = apply { options += option }
        fun build(): GetCredentialRequest = GetCredentialRequest(options.toList())
    }
}

open class Credential(val type: String, val data: Bundle)

class CustomCredential(type: String, data: Bundle) : Credential(type, data)

class GetCredentialResponse(val credential: Credential)

interface CredentialManager {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    companion object {
        fun create(context: Context): CredentialManager = StandInCredentialManager
    }
}

private object StandInCredentialManager : CredentialManager {
    override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
            ?: throw GetCredentialException("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", "No credentials available")
        val email = System.getProperty("foodapp.google.account", "alice@example.com")
        val name = email.substringBefore('@').replaceFirstChar { it.uppercase() }
        val idToken = AuthService.jwt(buildJsonObject {
            put("sub", "google-$email")
            put("email", email)
            put("name", name)
        })
        val data = Bundle().apply {
            putString(GoogleIdTokenCredential.BUNDLE_KEY_ID, email)
            putString(GoogleIdTokenCredential.BUNDLE_KEY_ID_TOKEN, idToken)
            putString(GoogleIdTokenCredential.BUNDLE_KEY_DISPLAY_NAME, name)
        }
        return GetCredentialResponse(CustomCredential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data))
    }
}
