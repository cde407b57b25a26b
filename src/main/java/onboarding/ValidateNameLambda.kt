package onboarding

import app.auth.accountLookupLambda
import app.auth.fetchTokenLambda
import onboarding.SignInOutcome as ActionResult

class ValidateNameLambda(
    private val viewModel: OnboardingViewModel,
    private val value: String
) : suspend () -> ActionResult {
    override suspend fun invoke(): ActionResult {
        // The value is used for account lookup before the repository signs in.
        val accountLookupLambda = accountLookupLambda(value)
        val fetchTokenLambda = fetchTokenLambda(accountLookupLambda)
        return viewModel.repository.signInWith(fetchTokenLambda)
    }
}
