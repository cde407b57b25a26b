package app.auth

import authplatform.Card
import session.Outcome
import session.UserSession

// Runs the sign-in step and fetches the token of the user it produced, if any
fun fetchTokenLambda(block: suspend () -> Outcome): suspend () -> String? = {
    (block().result as Card).user?.let { UserSession(it) }?.fetchToken()
}
