/*
 * Defers the session's token fetch so signUp can hand it to signInWith.
 */
package app.auth

import session.UserSession

fun userLambda(user: UserSession): suspend () -> String? = {
    user.fetchToken()
}
