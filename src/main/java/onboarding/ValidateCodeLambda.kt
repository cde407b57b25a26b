package onboarding

import app.auth.accessTokenLambda
import app.auth.fetchTokenLambda
import onboarding.SignInOutcome as ActionResult

class ValidateCodeLambda(
    private val viewModel: OnboardingViewModel,
    private val query: String
) : suspend () -> ActionResult {
    override suspend fun invoke(): ActionResult {
        // The query is wrapped for token fetching before the repository signs in.
        val accessTokenLambda = accessTokenLambda(query)
        val fetchTokenLambda = fetchTokenLambda(accessTokenLambda)
        return viewModel.repository.signInWith(fetchTokenLambda)
    }
}
