// Stand-in for Firebase's AuthResult (firebase-auth is not served): `user` is the signed-in account.
package authplatform

import telemetry.AuthAccount

class Card(val user: AuthAccount?)
