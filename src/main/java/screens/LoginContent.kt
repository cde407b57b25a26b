/*
 * Shows the login screen, sharing the sign-in view model with the activity so its state outlives
 * this destination. The screen both reads and writes the view model's state flow. A pending state
 * is reset to the choice list on entry, and each form edit replaces the whole state with an
 * updated copy. The Google and Facebook buttons appear only on the choice page. Their outcomes
 * navigate on: an existing user through onAuthSucceeded, a new user through onAuthFailed.
 */
package screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.credentials.CredentialManager
import app.auth.login.AuthScreenContent
import app.auth.login.FacebookLogin
import app.auth.login.FacebookLoginButtonFactory
import app.auth.login.GoogleSignInLaunch
import app.auth.login.LoginButtonLambda
import app.auth.login.PasswordAuthFieldUpdater
import app.auth.login.SubmitCredentials
import app.booking.ui.onAuthFailed
import app.booking.ui.onAuthSucceeded
import app.resource.Success
import com.facebook.CallbackManager
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import onboarding.BookmarkItem
import onboarding.ExistingUserOutcome
import onboarding.LoadPending
import onboarding.MenuPage
import onboarding.NewUserOutcome
import onboarding.NoneValue
import onboarding.OnboardingViewModel
import org.koin.compose.viewmodel.koinViewModel

/** The web client id the Google sign-in asks tokens for. */
private const val GOOGLE_CLIENT_ID = "google-web-client-id"

/**
 * The login screen: the sign-in choices (email and password, sign-up, Google, Facebook), the
 * password form, progress and errors, driven by the activity's sign-in view model.
 */
@Composable
fun LoginContent(navigator: DestinationsNavigator) {
    // Scoped to the activity rather than the destination, so other screens of the same activity
    // see the same instance and state.
    val viewModel = koinViewModel<OnboardingViewModel>(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    val state by viewModel.stateFlow.collectAsState()
    // The scope is created with the main dispatcher as its context and is cancelled when this
    // screen leaves the composition.
    val scope = rememberCoroutineScope { Dispatchers.Main }
    val context = LocalContext.current
    // Back on this screen after signing out or leaving onboarding: show the choices again.
    LaunchedEffect(Unit) {
        // Only a pending state is reset; any other state, such as an open form, is kept as it is.
        if (viewModel.stateFlow.value is LoadPending) viewModel.stateFlow.value = NoneValue
    }
    // Both the form's submit and the sign-up choice go through this, differing only in the flag
    // they pass.
    val onSignUp: (Boolean) -> Unit = { isSignUp -> scope.launch { SubmitCredentials(viewModel, isSignUp, navigator)() } }
    // Results other than the two outcomes are ignored, leaving the screen unchanged.
    val continueFromLoginResult: (Any?) -> Unit = { result ->
        when (result) {
            is ExistingUserOutcome -> onAuthSucceeded(navigator)
            is NewUserOutcome -> onAuthFailed(navigator)
            else -> {}
        }
    }
    // Outside the form state, edits copy from this default, which has an empty first field and
    // both flags false.
    val form = state as? BookmarkItem ?: BookmarkItem("", false, false)
    val update: (onboarding.LoadState) -> Unit = { viewModel.stateFlow.value = it }
    // Remembered so the Facebook button keeps one callback manager across recompositions.
    val callbackManager = remember { CallbackManager.Factory.create() }
    Scaffold(
        bottomBar = {
            if (state is MenuPage) {
                Column(Modifier.fillMaxWidth().padding(bottom = 32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    AndroidView(
                        factory = LoginButtonLambda(
                            0,
                            GoogleSignInLaunch(scope, GOOGLE_CLIENT_ID, CredentialManager.create(context), context, continueFromLoginResult, viewModel),
                        ) as (android.content.Context) -> android.view.View,
                    )
                    // Only a Success result starts the Facebook sign-in; any other result is
                    // dropped here.
                    AndroidView(
                        factory = FacebookLoginButtonFactory(LocalDensity.current, false, callbackManager) { result ->
                            if (result is Success<*>) scope.launch { FacebookLogin(continueFromLoginResult, viewModel, result)() }
                        } as (android.content.Context) -> android.view.View,
                    )
                }
            }
        },
    ) { padding ->
        AuthScreenContent(
            padding = padding,
            state = state,
            onBack = { if (form.pending == null) viewModel.stateFlow.value = NoneValue },
            onSubmit = { onSignUp(form.isSignUp) },
            onSignUp = onSignUp,
            onEmail = PasswordAuthFieldUpdater(update, form, 0),
            onPassword = PasswordAuthFieldUpdater(update, form, 1),
            onUsername = { update(form.copy(username = it)) },
        )
    }
}
