package app.auth.login

import app.resource.Resource
import app.resource.Success
import onboarding.AuthMode
import onboarding.OnboardingViewModel
import onboarding.SignInOutcome
import onboarding.ValidateCodeLambda
import social.FacebookAccess

internal class FacebookLogin(
    private val onResult: (SignInOutcome) -> Unit,
    private val viewModel: OnboardingViewModel,
    private val loginResult: Resource<*>,
) {

    suspend operator fun invoke() {
        // Precondition: loginResult is a Success holding a FacebookAccess. Any other
        // outcome makes a cast throw before the action runs.
        val token = ((loginResult as Success).data as FacebookAccess).token
        val result: SignInOutcome = viewModel.runAction(AuthMode.Facebook, ValidateCodeLambda(viewModel, token))
        onResult(result)
    }
}
