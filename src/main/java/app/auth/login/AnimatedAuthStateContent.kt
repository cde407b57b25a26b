package app.auth.login

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.mutation.MutationState
import forms.CenteredContainer
import forms.OnboardingOptionsForm
import kotlinx.coroutines.CoroutineScope
import app.resource.Async as LoadState
import app.resource.Failure as PendingRequest
import app.resource.ListHolder
import app.resource.LoadEmpty as Loading
import app.resource.LoadFailure as LoadFailed
import onboarding.OnboardingState as OnboardingPage

/**
 * Draws one LoadState inside AnimatedContent, so each branch is the content for that state.
 */
@Composable
fun ColumnScope.AnimatedAuthStateContent(
    target: LoadState,
    formState: MutationState,
    onEmailChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onConfirmChanged: (String) -> Unit,
    onTermsChanged: (String) -> Unit,
    inputState: MutableState<String>,
    onBackClicked: () -> Unit,
    scope: CoroutineScope,
    onSignUpClicked: () -> Unit,
    onForgotClicked: () -> Unit,
    acceptedTerms: MutableState<Boolean>,
) {
    when (target) {
        is ListHolder -> {
            // Unchecked cast: a ListHolder holding anything but an OnboardingPage throws
            // ClassCastException here.
            val page = target.data as OnboardingPage
            // Any request that is not a PendingRequest is passed as null through as?.
            OnboardingOptionsForm(
                page,
                inputState.value,
                formState.request as? PendingRequest,
                remember { { text: String -> inputState.value = text } },
                onEmailChanged,
                onPasswordChanged,
                {
                    // Passed as slot content so the buttons are laid out inside the form.
                    SignInButtonsContent(
                        page,
                        onBackClicked,
                        formState,
                        scope,
                        onSignUpClicked,
                        onForgotClicked,
                        acceptedTerms,
                    )
                },
                onConfirmChanged,
                onTermsChanged,
            )
        }
        is LoadFailed -> CenteredContainer(content = { LoadErrorMessage(target) })
        // Loading is matched by equality, not by type.
        Loading -> CenteredContainer(content = { CircularProgressIndicator() })
    }
}
