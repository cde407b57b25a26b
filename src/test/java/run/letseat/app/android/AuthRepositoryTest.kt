/*
 * Drives AuthRepository end to end through the sign-in service and the backend. Each test first
 * signs out of the shared auth service so it starts with nobody signed in. It then builds a
 * repository over a backend client, signs in, up or out, and checks the outcome types rather than
 * exceptions. A second repository built after sign-in still restores the user, so the session
 * outlives the repository instance that created it.
 */
package run.letseat.app.android

import app.auth.AuthRepository
import app.auth.credentialLambda
import app.auth.fetchTokenLambda
import app.auth.signOutLambda
import app.restaurant.catalog.RestaurantRepository
import kotlinx.coroutines.runBlocking
import onboarding.ExistingUserOutcome
import onboarding.NewUserOutcome
import onboarding.SignInFailure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import places.ErrorReporter
import places.TopicEntry
import telemetry.authService

/** AuthRepository's outcomes through the sign-in stand-in and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest : ApiTest() {
    /**
     * Each call builds a new repository over a new client, which ApiTest closes after the test.
     * Calling it a second time checks what a fresh instance can restore.
     */
    private fun repository() = AuthRepository(RestaurantRepository(api(tokens = TopicEntry())), ErrorReporter())

    @Test fun passwordSignInRestoreAndSignOut() = runBlocking {
        // Without this, a session left by an earlier test would make the first restoreSession
        // below return a user instead of null.
        authService().signOut()
        val repo = repository()
        assertNull(repo.restoreSession())
        val failed = repo.signInWith(fetchTokenLambda(credentialLambda("alice@example.com", "wrong")))
        // A wrong password comes back as a SignInFailure value whose message mentions the
        // password; nothing is thrown.
        assertTrue((failed as SignInFailure).error.message!!.contains("password"))
        val outcome = repo.signInWith(fetchTokenLambda(credentialLambda("alice@example.com", "alice-pass")))
        assertEquals("Alice Adams", (outcome as ExistingUserOutcome).user.name)
        // A fresh repository restores the same account, so the session is held outside the
        // repository that signed in.
        assertEquals("alice", repository().restoreSession().let { (it as ExistingUserOutcome).user.username })
        signOutLambda(repo)()
        // Signing out clears the in-memory user, and the next line checks that nothing is left to
        // restore either.
        assertNull(repo.userFlow.value)
        assertNull(repository().restoreSession())
    }

    @Test fun signUpIsNewUserThenDeleteAccount() = runBlocking {
        authService().signOut()
        val repo = repository()
        val outcome = repo.signUp("Erin Evans", "erin@example.com", "erin-pass")
        assertEquals("erin@example.com", (outcome as NewUserOutcome).user.email)
        // Deleting the account removes the auth user, and its credentials then yield SignInFailure
        // instead of a user.
        repo.deleteAccount()
        assertNull(authService().currentUser)
        assertTrue(repo.signInWith(fetchTokenLambda(credentialLambda("erin@example.com", "erin-pass"))) is SignInFailure)
    }
}
