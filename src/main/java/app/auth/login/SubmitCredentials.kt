package app.auth.login

import app.booking.ui.onAuthFailed
import app.booking.ui.onAuthSucceeded
import app.resource.Loading
import app.ui2.Navigator
import onboarding.BookmarkItem
import onboarding.AuthMode
import onboarding.OnboardingViewModel
import onboarding.NewUserOutcome
import onboarding.SubmitPhaseLambda
import onboarding.SignInOutcome
import onboarding.ExistingUserOutcome

internal class SubmitCredentials(
    private val viewModel: OnboardingViewModel,
    private val isSignUp: Boolean,
    private val navigator: Navigator,
) {
    suspend operator fun invoke() {
        val state = viewModel.stateFlow.value
        var result: SignInOutcome? = null
        when {
            // Any state other than a BookmarkItem is replaced with an empty login or sign-up form;
            // result stays null, so nothing navigates.
            state !is BookmarkItem -> viewModel.stateFlow.value = BookmarkItem("", isSignUp, false)
            // A submission that is already running is left alone
            state.pending != null -> Unit
            // Switching between login and sign-up clears the entered name
            state.isSignUp != isSignUp -> viewModel.stateFlow.value = state.copy(username = "", isSignUp = isSignUp)
            // Sign-up needs at least three characters of name; "12" only sets inputError
            // and nothing is submitted.
            isSignUp && state.username.length < 3 ->
                viewModel.stateFlow.value = state.copy(inputError = true)
            else -> {
                // Pending is set before runAction suspends, so a second invoke during the run
                // takes the pending branch. The action still receives the state read before this
                // write.
                viewModel.stateFlow.value = state.copy(inputError = false, pending = Loading(null))
                result = viewModel.runAction(AuthMode.Password, SubmitPhaseLambda(state, viewModel))
            }
        }
        // Only the submitting branch sets result; all others leave it null and skip navigation.
        when (result) {
            is ExistingUserOutcome -> onAuthSucceeded(navigator)
            is NewUserOutcome -> onAuthFailed(navigator)
            else -> {}
        }
    }
}
