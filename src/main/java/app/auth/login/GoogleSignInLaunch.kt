package app.auth.login

import android.content.Context
import androidx.credentials.CredentialManager
import onboarding.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GoogleSignInLaunch(
    val scope: CoroutineScope,
    val googleClientId: String,
    val credentialManager: CredentialManager,
    val context: Context,
    val continueFromLoginResult: Function1<Any?, Unit>,
    val viewModel: OnboardingViewModel?,
) : Function0<Unit> {

    /**
     * Returns at once; the launched block receives continueFromLoginResult and viewModel and
     * runs later on scope.
     */
    override fun invoke() {
        scope.launch(
            block = LocationPermissionTextProvider(googleClientId, credentialManager, context, continueFromLoginResult, viewModel)
        )
    }
}
