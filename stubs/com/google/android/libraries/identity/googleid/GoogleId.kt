// Stand-ins for Google ID's credential types (com.google.android.libraries.identity.googleid:googleid), used with
// the androidx.credentials stand-in.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CredentialOption

class GetGoogleIdOption private constructor(
    val serverClientId: String,
    val filterByAuthorizedAccounts: Boolean,
    val autoSelectEnabled: Boolean,
    val nonce: String?,
) : CredentialOption(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
    class Builder {
        private var serverClientId = ""
        private var filterByAuthorizedAccounts = true
        private var autoSelectEnabled = false
        private var nonce: String? = null
        fun setServerClientId(serverClientId: String): Builder = apply { this.serverClientId = serverClientId }
        fun setFilterByAuthorizedAccounts(filter: Boolean): Builder = apply { filterByAuthorizedAccounts = filter }
        fun setAutoSelectEnabled(enabled: Boolean): Builder = apply { autoSelectEnabled = enabled }
        fun setNonce(nonce: String?): Builder = apply { this.nonce = nonce }
        fun build(): GetGoogleIdOption = GetGoogleIdOption(serverClientId, filterByAuthorizedAccounts, autoSelectEnabled, nonce)
    }
}

class GoogleIdTokenCredential(val id: String, val idToken: String, val displayName: String?) {
    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        const val BUNDLE_KEY_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID"
        const val BUNDLE_KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"
        const val BUNDLE_KEY_DISPLAY_NAME = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME"

        /**
         * A missing ID token throws IllegalArgumentException in this stub, where the library's
         * createFrom throws GoogleIdTokenParsingException; a missing id becomes an empty string.
         */
        fun createFrom(data: Bundle): GoogleIdTokenCredential = GoogleIdTokenCredential(
            data.getString(BUNDLE_KEY_ID).orEmpty(),
            data.getString(BUNDLE_KEY_ID_TOKEN) ?: throw IllegalArgumentException("no ID token"),
            data.getString(BUNDLE_KEY_DISPLAY_NAME),
        )
    }
}
