// Stand-ins for firebase-auth's provider credentials and exception (firebase-auth is not served):
// AccessToken = FacebookAuthProvider.getCredential(token), AccountLookup = GoogleAuthProvider.getCredential(idToken,
// accessToken) (here `email` carries the Google ID token), AuthException = FirebaseAuthException.
package credentials

class AccessToken(val token: String)

class AccountLookup(val email: String, val hash: String?)

class AuthException(val errorCode: String, message: String) : Exception(message)
