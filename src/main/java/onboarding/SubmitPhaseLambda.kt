/*
 * Runs one credential submission with the suspend shape that runAction accepts. It either signs up
 * with username, email and password, or signs in through a token-fetch wrapper built around the
 * email and password credential.
 */
package onboarding

import app.auth.credentialLambda
import app.auth.fetchTokenLambda

class SubmitPhaseLambda(
    private val pendingState: LoadState,
    private val viewModel: OnboardingViewModel
) : suspend () -> SignInOutcome {
    override suspend fun invoke(): SignInOutcome {
        // Smart-casts pendingState for the rest of invoke, so any other LoadState type throws
        // ClassCastException.
        pendingState as BookmarkItem

        if(pendingState.isSignUp) {
            return viewModel.repository.signUp(
                pendingState.username,
                pendingState.email,
                pendingState.password
            )
        } else {
            val credentialLambda = credentialLambda(
                pendingState.email,
                pendingState.password
            )
            val fetchTokenLambda = fetchTokenLambda(credentialLambda)
            return viewModel.repository.signInWith(fetchTokenLambda)
        }
    }
}
