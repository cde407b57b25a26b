/*
 * Tests ChapterEntry, the profile view model, over an AuthRepository wired to the test API with a
 * TopicEntry token source. Each test signs authService out first so no session carries over. It
 * then signs in or signs up, builds ChapterEntry, and idles the main looper until the state
 * reaches the expected step. Both sign-out and deletion end in IdleState, and deletion takes two
 * delete calls.
 */
package run.letseat.app.android

import android.os.Looper
import app.account.state.DeletingState
import app.account.state.DeletionStatus
import app.account.state.IdleState
import app.account.state.LoadingState
import app.auth.AuthRepository
import app.auth.credentialLambda
import app.auth.fetchTokenLambda
import app.restaurant.catalog.Preferences
import app.restaurant.catalog.RestaurantRepository
import chapter.ChapterEntry
import kotlinx.coroutines.runBlocking
import onboarding.SignInFailure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import places.ErrorReporter
import places.TopicEntry
import telemetry.authService

/** The profile view model (ChapterEntry): sign-out and account deletion over the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : ApiTest() {
    /**
     * Each call makes a new repository and remote, so the tests share no repository state.
     */
    private fun repository() = AuthRepository(RestaurantRepository(api(tokens = TopicEntry())), ErrorReporter())

    /**
     * The view model's state advances only when the main looper is idled, so this runs pending
     * tasks until done holds.
     */
    private fun idleUntil(done: () -> Boolean) {
        while (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test fun signOut() = runBlocking {
        authService().signOut()
        val repo = repository()
        repo.signInWith(fetchTokenLambda(credentialLambda("dave@example.com", "dave-pass")))
        val profile = ChapterEntry(repo)
        // LoadingState here carries the loaded profile, whose title is the signed-in user's name.
        idleUntil { profile.state.value is LoadingState }
        assertEquals("Dave Diaz", (profile.state.value as LoadingState).profile.title)
        var signedOut = false
        profile.signOut { signedOut = true }
        idleUntil { signedOut && profile.state.value == IdleState }
    }

    @Test fun deleteAccountAfterConfirming() = runBlocking {
        authService().signOut()
        val repo = repository()
        repo.signUp("Dora Dee", "dora@example.com", "dora-pass")
        // Registers preferences for the new account and then restores the session, so ChapterEntry
        // starts from a signed-in profile.
        repo.remote.fetchAvailabilityFor(Preferences("Dora Dee", emptyList(), emptyList(), null))
        repo.restoreSession()
        val profile = ChapterEntry(repo)
        var deleted = false
        // The first delete only moves the state to DeletingState with a Confirm status; it does
        // not delete anything.
        profile.delete { deleted = true }
        idleUntil { profile.state.value is DeletingState }
        assertEquals(DeletionStatus.Confirm, (profile.state.value as DeletingState).status)
        // The second call, made while confirmation is showing, deletes the account and runs the
        // callback.
        profile.delete { deleted = true }
        idleUntil { deleted && profile.state.value == IdleState }
        // Signing in again with the deleted account's credentials must fail.
        assertTrue(repo.signInWith(fetchTokenLambda(credentialLambda("dora@example.com", "dora-pass"))) is SignInFailure)
    }
}
