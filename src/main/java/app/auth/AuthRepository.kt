/*
 * Holds the signed-in user in a state flow and updates it through sign-in, session restore,
 * sign-up, sign-out and account deletion. Sign-in callers pass a lambda that yields an access
 * token; the remote checks it and the returned user is mapped into userState. signUp creates the
 * account, names it and then reuses signInWith, so both paths share its outcome rules. signOut and
 * deleteAccount clear userState as their last step.
 */
package app.auth

import app.log.LogLevel
import app.log.LogRegistry
import app.restaurant.catalog.AvailabilityQuery
import app.restaurant.catalog.FeedEntry
import authplatform.Card
import credentials.AuthException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.log.AppLog
import onboarding.ExistingUserOutcome
import onboarding.NewUserOutcome
import onboarding.SignInFailure
import onboarding.SignInOutcome
import places.ErrorReporter
import users.SelfUser
import session.UserSession
import telemetry.authService

class AuthRepository(internal val remote: FeedEntry, private val reporter: ErrorReporter) {
    /**
     * Null means signed out; code outside the module reads it through the read-only userFlow.
     */
    internal val userState = MutableStateFlow<SelfUser?>(null)
    val userFlow: StateFlow<SelfUser?> = userState

    /**
     * A null token gives a failure without touching userState; any exception from block or the
     * remote is logged, reported and returned as SignInFailure.
     */
    suspend fun signInWith(block: suspend () -> String?): SignInOutcome {
        return try {
            val accessToken = block()
            if (accessToken == null) {
                SignInFailure(Exception("Unable to find user"))
            } else {
                val result = remote.fetchAvailability(AvailabilityQuery(accessToken))
                val userFromStatus = result.user

                // A status user without a name is not mapped, so userState is set to null.
                val selfUser = if (userFromStatus.name != null) userFromStatus.toSelfUser() else null
                userState.value = selfUser

                AppLog.log {
                    "Signed in with status ${result.status}"
                }

                // A "new" status wins even when a name is present, so a named new user still gets
                // NewUserOutcome; otherwise a missing name means failure.
                if (result.status == "new") {
                    NewUserOutcome(result.user)
                } else if (selfUser != null) {
                    ExistingUserOutcome(selfUser)
                } else {
                    SignInFailure(Exception("Unable to finish signing in"))
                }
            }
        } catch (error: Exception) {
            AppLog.log(throwable = error) { "Error completing authentication: ${error.message}" }
            reporter.reportError(error)
            SignInFailure(error)
        }
    }

    /**
     * Returns null when there is no current user, no token or an AuthException; other exceptions
     * reach the caller.
     */
    suspend fun restoreSession(): SignInOutcome? {
        return try {
            val currentUser = authService().currentUser ?: return null
            // A user without a token counts as signed out
            currentUser.fetchToken() ?: return null
            val userFromStatus = remote.fetchSelfUser()


            // Unlike signInWith, a nameless user leaves userState unchanged and yields
            // NewUserOutcome.
            val selfUser = if (userFromStatus.name != null) userFromStatus.toSelfUser() else null
            if (selfUser != null) {
                userState.value = selfUser
                ExistingUserOutcome(selfUser)
            } else {
                NewUserOutcome(userFromStatus)
            }
        } catch (e: AuthException) {
            LogRegistry.log(LogLevel.WARNING, null, e, "No active session to restore")
            null
        }
    }

    suspend fun signUp(displayName: String, email: String, password: String): SignInOutcome {
        return try {
            // The cast throws if the result is not a Card, and the catch turns that into
            // SignInFailure.
            val user = (authService().createUser(email, password).result as Card).user?.let { UserSession(it) }
            if (user == null) {
                SignInFailure(Exception("Unable to create user"))
            } else {
                user.setDisplayName(displayName)
                signInWith(userLambda(user))
            }
        } catch (error: Exception) {
            AppLog.log(throwable = error) { "Error signing up with password: ${error.message}" }
            reporter.reportError(error)
            SignInFailure(error)
        }
    }

    suspend fun signOut() {
        authService().signOut()
        userState.value = null
    }

    suspend fun deleteAccount() {
        // The backend account goes first, so a failed request leaves the sign-in account in place.
        remote.deleteAccount()
        authService().currentUser?.delete()
        userState.value = null
    }
}
