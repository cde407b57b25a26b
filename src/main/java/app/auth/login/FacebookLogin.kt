package app.auth.login

import common.Outcome
import common.OutcomeSuccess
import onboarding.Kind
import onboarding.OnboardingViewModel
import onboarding.SubmitResult
import onboarding.ValidateCodeLambda
import social.FacebookAccess

internal class FacebookLogin(
    private val onResult: (SubmitResult) -> Unit,
    private val viewModel: OnboardingViewModel,
    private val loginResult: Outcome,
) {

    suspend operator fun invoke() {
        // Precondition: loginResult is an OutcomeSuccess holding a FacebookAccess. Any other
        // outcome makes a cast throw before the action runs.
        val token = ((loginResult as OutcomeSuccess).value as FacebookAccess).token
        val result: SubmitResult = viewModel.runAction(Kind.Facebook, ValidateCodeLambda(viewModel, token, null))
        onResult(result)
    }
}
