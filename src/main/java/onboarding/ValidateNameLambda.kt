package onboarding

import app.auth.accountLookupLambda
import app.auth.fetchTokenLambda

class ValidateNameLambda(
    private val viewModel: OnboardingViewModel,
    private val idToken: String
) : suspend () -> SignInOutcome {
    override suspend fun invoke(): SignInOutcome {
        // The ID token is used for account lookup before the repository signs in.
        val accountLookupLambda = accountLookupLambda(idToken)
        val fetchTokenLambda = fetchTokenLambda(accountLookupLambda)
        return viewModel.repository.signInWith(fetchTokenLambda)
    }
}
