package app.auth

import credentials.AccountLookup
import requests.Request
import session.Outcome
import telemetry.authService

/**
 * A null ID token throws IllegalArgumentException only when the returned lambda runs.
 */
fun accountLookupLambda(idToken: String?): suspend () -> Outcome = {
    authService().send(Request(0, 0).apply { body = AccountLookup(idToken = idToken ?: throw IllegalArgumentException("Both parameters are optional but at least one must be present."), accessToken = null) })
}
