package app.auth.login

import app.resource.Resource
import app.resource.Success as OutcomeSuccess
import onboarding.AuthMode as Kind
import onboarding.OnboardingViewModel
import onboarding.SignInOutcome as SubmitResult
import onboarding.ValidateCodeLambda
import social.FacebookAccess

internal class FacebookLogin(
    private val onResult: (SubmitResult) -> Unit,
    private val viewModel: OnboardingViewModel,
    private val loginResult: Resource<*>,
) {

    suspend operator fun invoke() {
        // Precondition: loginResult is an OutcomeSuccess holding a FacebookAccess. Any other
        // outcome makes a cast throw before the action runs.
        val token = ((loginResult as OutcomeSuccess).data as FacebookAccess).token
        val result: SubmitResult = viewModel.runAction(Kind.Facebook, ValidateCodeLambda(viewModel, token))
        onResult(result)
    }
}
