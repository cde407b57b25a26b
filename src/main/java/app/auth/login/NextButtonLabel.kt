package app.auth.login

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mutation.MutationState
import app.mutation.PendingStatus
import app.resource.LoadFailure
import onboarding.OnboardingPhase
import onboarding.OnboardingState

/** "Next" on the questionnaire's pages, "Submit" on the last one, progress while submitting. */
@Composable
fun NextButtonLabel(formState: MutationState, page: OnboardingState) {
    when {
        formState.status == PendingStatus -> CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
        page.phase == OnboardingPhase.Referral -> Text("Submit")
        else -> Text("Next")
    }
}

/** The questionnaire could not load the account. */
@Composable
fun LoadErrorMessage(target: LoadFailure) {
    Text("Unable to load your account: ${target.error?.message ?: "unknown error"}")
}
