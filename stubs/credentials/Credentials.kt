// Stand-ins for firebase-auth's provider credentials and exception (firebase-auth is not served):
// AccessToken = FacebookAuthProvider.getCredential(token), AccountLookup = GoogleAuthProvider.getCredential(idToken,
// accessToken), AuthException = FirebaseAuthException.
package credentials

class AccessToken(val token: String)

class AccountLookup(val idToken: String, val accessToken: String?)

class AuthException(val errorCode: String, message: String) : Exception(message)
