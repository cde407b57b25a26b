package onboarding

import app.auth.accessTokenLambda
import app.auth.fetchTokenLambda

class ValidateCodeLambda(
    private val viewModel: OnboardingViewModel,
    private val accessToken: String
) : suspend () -> SignInOutcome {
    override suspend fun invoke(): SignInOutcome {
        // The access token is wrapped for token fetching before the repository signs in.
        val accessTokenLambda = accessTokenLambda(accessToken)
        val fetchTokenLambda = fetchTokenLambda(accessTokenLambda)
        return viewModel.repository.signInWith(fetchTokenLambda)
    }
}
