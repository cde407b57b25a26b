package app.auth.login

import app.mutation.MutationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import onboarding.OnboardingPhase
import onboarding.OnboardingState

/**
 * Click handler of the signup button: submits when everything is complete, otherwise calls [onSubmit].
 */
class SubmitClickHandler(
    private val state: OnboardingState,
    private val scope: CoroutineScope,
    private val onSubmit: () -> Unit,
    private val submissionState: MutationState,
    private val onSuccess: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Only the last page, once complete, submits. Otherwise onSubmit runs instead.
        if (state.phase == OnboardingPhase.Referral && state.isPhaseComplete()) {
            scope.launch(block = SubmitSuspendAction(submissionState, onSuccess))
        } else {
            onSubmit()
        }
    }
}
