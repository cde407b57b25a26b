package app.auth.login

import app.mutation.MutationState
import onboarding.OnboardingState

/**
 * Click handler of the signup button: submits when everything is complete, otherwise calls [onSubmit].
 */
class SubmitClickHandler(
    private val state: OnboardingState,
    private val scope: w6.L_2,
    private val onSubmit: () -> Unit,
    private val submissionState: MutationState,
    private val onSuccess: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Both the partial user's phase and this state's phase must be complete. Otherwise nothing
        // is submitted and onSubmit runs instead.
        if (state.partialUser.isPhaseComplete && state.isPhaseComplete()) {
            K3.a_2.O0(scope, null, 0, SubmitSuspendAction(submissionState, onSuccess), 3)
        } else {
            onSubmit()
        }
    }
}
