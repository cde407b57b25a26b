// Stand-in for FirebaseUser (firebase-auth is not served): fetchToken() = getIdToken(false).await().token,
// setDisplayName(name) = updateProfile(displayName = name).
package session

import telemetry.AuthAccount
import telemetry.AuthService

class UserSession(val user: AuthAccount) {
    suspend fun fetchToken(): String? = AuthService.idToken(user)

    suspend fun setDisplayName(displayName: String) {
        user.displayName = displayName
    }

    /** FirebaseUser.delete(): the account is gone and nobody is signed in. */
    suspend fun delete() {
        AuthService.instance.delete(user)
    }
}
