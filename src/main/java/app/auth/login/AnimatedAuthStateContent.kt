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
import app.resource.Async
import app.resource.Failure
import app.resource.ListHolder
import app.resource.LoadEmpty
import app.resource.LoadFailure
import onboarding.OnboardingState

/**
 * Draws one Async state inside AnimatedContent, so each branch is the content for that state.
 */
@Composable
fun ColumnScope.AnimatedAuthStateContent(
    target: Async,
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
            // Unchecked cast: a ListHolder holding anything but an OnboardingState throws
            // ClassCastException here.
            val page = target.data as OnboardingState
            // Any request that is not a Failure is passed as null through as?.
            OnboardingOptionsForm(
                page,
                inputState.value,
                formState.request as? Failure,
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
        is LoadFailure -> CenteredContainer(content = { LoadErrorMessage(target) })
        // LoadEmpty is matched by equality, not by type.
        LoadEmpty -> CenteredContainer(content = { CircularProgressIndicator() })
    }
}
