package onboarding

import app.auth.AccessTokenLambda
import app.auth.FetchTokenLambda

class ValidateCodeLambda(
    private val viewModel: OnboardingViewModel,
    private val query: String
) : suspend () -> ActionResult {
    override suspend fun invoke(): ActionResult {
        // The query is wrapped for token fetching before the repository signs in.
        val accessTokenLambda = AccessTokenLambda(query)
        val fetchTokenLambda = FetchTokenLambda(accessTokenLambda)
        return viewModel.repository.signInWith(fetchTokenLambda)
    }
}
