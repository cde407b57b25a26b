// Stand-in for Firebase's sign-in result (Task<AuthResult> as awaited; firebase-auth is not served): `result`
// holds the authplatform.Card (AuthResult).
package session

class Outcome(val result: Any?)
