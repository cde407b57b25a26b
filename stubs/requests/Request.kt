// Stand-in for Firebase's AuthCredential holder (firebase-auth is not served): `body` is the provider credential
// (credentials.AccountLookup for Google, credentials.AccessToken for Facebook).
package requests

class Request(val provider: Int, val flags: Int) {
    var body: Any? = null
}
