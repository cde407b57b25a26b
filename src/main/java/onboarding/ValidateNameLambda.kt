package onboarding

import app.auth.AccountLookupLambda
import app.auth.FetchTokenLambda

class ValidateNameLambda(
    private val viewModel: OnboardingViewModel,
    private val value: String
) : suspend () -> ActionResult {
    override suspend fun invoke(): ActionResult {
        // The value is used for account lookup before the repository signs in.
        val accountLookupLambda = AccountLookupLambda(value)
        val fetchTokenLambda = FetchTokenLambda(accountLookupLambda)
        return viewModel.repository.signInWith(fetchTokenLambda)
    }
}
