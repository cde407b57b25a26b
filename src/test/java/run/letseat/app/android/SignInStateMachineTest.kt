/*
 * Tests OnboardingViewModel, the sign-in state machine, over an AuthRepository with a TopicEntry
 * token source. restored builds a fresh view model and idles the main looper while the state is
 * LoadingState. It then returns the settled state: NoneValue when signed out, ProgressFlag(true)
 * after a sign-up that has not finished onboarding, and IdleState for an existing account.
 * Password sign-in goes through runAction with a SubmitPhaseLambda built from a BookmarkItem form.
 */
package run.letseat.app.android

import android.os.Looper
import app.auth.AuthRepository
import app.restaurant.catalog.RestaurantRepository
import kotlinx.coroutines.runBlocking
import onboarding.AuthMode
import onboarding.BookmarkItem
import onboarding.FieldError
import onboarding.IdleState
import onboarding.LoadState
import onboarding.LoadingState
import onboarding.NoneValue
import onboarding.OnboardingViewModel
import onboarding.ProgressFlag
import onboarding.SubmitPhaseLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import places.ErrorReporter
import places.TopicEntry
import telemetry.authService

/** OnboardingViewModel, the sign-in state machine, over the sign-in and backend stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SignInStateMachineTest : ApiTest() {
    /**
     * Builds a new repository on each call, so every restore starts from the auth service's state
     * alone.
     */
    private fun repository() = AuthRepository(RestaurantRepository(api(tokens = TopicEntry())), ErrorReporter())

    private fun restored(): LoadState {
        val viewModel = OnboardingViewModel(repository())
        // Loops only while the state is exactly LoadingState, then returns whatever it settled on.
        while (viewModel.stateFlow.value == LoadingState) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return viewModel.stateFlow.value
    }

    @Test fun restoreExistingNewAndNone() = runBlocking {
        authService().signOut()
        assertEquals(NoneValue, restored())
        repository().signUp("Nate Newman", "nate@example.com", "nate-pass")
        assertEquals(ProgressFlag(true), restored())
        authService().signOut()
        val viewModel = OnboardingViewModel(repository())
        // The email and password are the last two form fields; the others stay empty or false.
        val form = BookmarkItem("", false, false, "carol@example.com", "carol-pass")
        viewModel.runAction(AuthMode.Password, SubmitPhaseLambda(form, viewModel))
        // The state is checked straight after runAction with no looper idling, so it must already
        // be set when runAction returns.
        assertEquals(IdleState, viewModel.stateFlow.value)
        // A fresh view model restores the same signed-in account to IdleState.
        assertEquals(IdleState, restored())
    }

    @Test fun wrongPasswordIsFieldError() = runBlocking {
        authService().signOut()
        val viewModel = OnboardingViewModel(repository())
        val form = BookmarkItem("", false, false, "carol@example.com", "nope")
        viewModel.runAction(AuthMode.Password, SubmitPhaseLambda(form, viewModel))
        // The cast itself asserts the error type; the state carries the mode that failed and a
        // message that mentions the password.
        val state = viewModel.stateFlow.value as FieldError
        assertEquals(AuthMode.Password, state.authMode)
        assertTrue(state.message.contains("password"))
    }
}
