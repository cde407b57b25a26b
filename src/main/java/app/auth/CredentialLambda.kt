/*
 * Defers an email-and-password sign-in until the returned lambda is invoked.
 */
package app.auth

import session.Outcome
import telemetry.authService

fun credentialLambda(email: String, password: String): suspend () -> Outcome = {
    authService().signIn(email, password)
}
