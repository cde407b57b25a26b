package app.auth.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mutation.MutationState
import app.mutation.OperationStatus
import kotlinx.coroutines.CoroutineScope
import app.resource.Failure
import onboarding.OnboardingState

/**
 * Row of back and next buttons shown below the onboarding form.
 *
 * The back button is only shown when [OnboardingState.backEnabled] is not null.
 * Both buttons are disabled while the mutation is not idle.
 */
@Composable
fun ColumnScope.SignInButtonsContent(
    page: OnboardingState,
    onBackClicked: () -> Unit,
    formState: MutationState,
    scope: CoroutineScope,
    onSignUpClicked: () -> Unit,
    onForgotClicked: () -> Unit,
    acceptedTerms: MutableState<Boolean>,
) {
    // Modifier.align(Alignment.End) is available only because this is a ColumnScope extension, and
    // it pushes the whole row to the column's end edge.
    Row(
        modifier = Modifier.align(Alignment.End),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Copied to a local so the null check narrows it to Boolean for the enabled expression
        // below.
        val backEnabled = page.phaseCompletion()
        if (backEnabled != null) {
            // A non-null false still shows the button, just disabled.
            OutlinedButton(
                onClick = onBackClicked,
                modifier = Modifier.padding(top = 16.dp),
                enabled = backEnabled && formState.status == OperationStatus,
                content = BackButtonLabel,
            )
        }

        // A pending request can only be continued once acceptedTerms is set.
        val canContinue = page.isPhaseComplete() && formState.status == OperationStatus &&
            (formState.request !is Failure || acceptedTerms.value)
        // Clicks go through SubmitClickHandler, so this button has no inline handler.
        Button(
            onClick = SubmitClickHandler(page, scope, onSignUpClicked, formState, onForgotClicked),
            modifier = Modifier.padding(top = 16.dp),
            enabled = canContinue,
        ) {
            NextButtonLabel(formState, page)
        }
    }
}
