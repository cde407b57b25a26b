/*
 * Defers sending the access token, as a request body, until the lambda runs.
 */
package app.auth

import credentials.AccessToken
import requests.Request
import session.Outcome
import telemetry.authService

fun accessTokenLambda(accessToken: String): suspend () -> Outcome = {
    authService().send(Request(0, 0).apply { body = AccessToken(accessToken) })
}
