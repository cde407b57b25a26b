/*
 * Runs the Google sign-in as a suspend function of a coroutine scope. It builds a Credential
 * Manager request for a Google ID token, reads the token from the returned credential, then passes
 * the view model's sign-in result to continueFromLoginResult. If getting the token fails, the
 * error goes into the view model's state and is reported as SignInFailure instead.
 */
package app.auth.login

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.CoroutineScope
import onboarding.AuthMode
import onboarding.FieldError
import onboarding.OnboardingViewModel
import onboarding.SignInFailure
import onboarding.ValidateNameLambda

/**
 * The Google sign-in: asks the Credential Manager for a Google ID token, signs in with it and hands
 * the outcome to continueFromLoginResult.
 */
class LocationPermissionTextProvider(
    val googleClientId: String,
    val credentialManager: CredentialManager,
    val context: Context,
    val continueFromLoginResult: Function1<Any?, Unit>,
    val viewModel: OnboardingViewModel?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no view model nothing runs, and continueFromLoginResult is never called.
        val viewModel = viewModel ?: return
        // setFilterByAuthorizedAccounts(false) lets the picker offer any Google account on the
        // device, not only accounts already used with this app.
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(GetGoogleIdOption.Builder().setServerClientId(googleClientId).setFilterByAuthorizedAccounts(false).build())
            .build()
        val idToken = try {
            GoogleIdTokenCredential.createFrom(credentialManager.getCredential(context, request).credential.data).idToken
        } catch (e: Exception) {
            viewModel.stateFlow.value = FieldError(e, AuthMode.Google)
            // Returning here keeps runAction below from running without a token.
            return continueFromLoginResult(SignInFailure(e))
        }
        continueFromLoginResult(viewModel.runAction(AuthMode.Google, ValidateNameLambda(viewModel, idToken)))
    }
}
