// Stand-in for FirebaseUser (firebase-auth is not served): fetchToken() = getIdToken(false).await().token,
// setEmail(name) = updateProfile(displayName = name) as the code uses it.
package session

import telemetry.AuthAccount
import telemetry.AuthService

class UserSession(val user: AuthAccount) {
    suspend fun fetchToken(): String? = AuthService.idToken(user)

    suspend fun setEmail(displayName: String) {
        user.displayName = displayName
    }

    /** FirebaseUser.delete(): the account is gone and nobody is signed in. */
    suspend fun delete() {
        AuthService.instance.delete(user)
    }
}
