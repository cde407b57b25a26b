/*
 * Runs the onboarding form: LoginEntry holds the form state and its submission,
 * OnboardingViewModel from the activity's store holds the session, and WelcomeScreenContent draws
 * both. The name text lives in local state mirrored into pendingName, and each other field edit
 * goes through OnboardingUpdateFunction with a field kind. onForgotClicked restores the session,
 * resets it to idle and opens the app graph.
 */
package app.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.auth.login.SubmissionResetCoroutine
import app.auth.login.WelcomeScreenContent
import app.init.LambdaDispatcher
import app.mutation.rememberMutation
import app.navigation.destinations.OnboardingScreenDestination
import app.resource.ListHolder
import com.ramcosta.composedestinations.generated.navgraphs.AppGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import onboarding.IdleState
import onboarding.LoginEntry
import onboarding.OnboardingState
import onboarding.OnboardingUpdateFunction
import onboarding.OnboardingViewModel
import org.koin.compose.viewmodel.koinViewModel

/**
 * The onboarding questionnaire: name, allergies, cuisines and where the user heard of us. After
 * the answers are sent, the account is read again and home shows.
 */
@Composable
fun OnboardingScreen(navigator: DestinationsNavigator) {
    val entry = koinViewModel<LoginEntry>()
    // Requires the host activity to be a ComponentActivity. The activity's store hands this same
    // instance to every screen that asks it.
    val session = koinViewModel<OnboardingViewModel>(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    val target by entry.state.collectAsState()
    val scope = rememberCoroutineScope { Dispatchers.Main }
    val formState = rememberMutation { entry.submit() }
    val page = (target as? ListHolder)?.data as? OnboardingState
    val inputState = remember { mutableStateOf("") }
    // Keyed on page != null, so it seeds the field from pendingName when the page first appears.
    // Later page updates do not run it, so they cannot overwrite what the user is typing.
    LaunchedEffect(page != null) { page?.let { inputState.value = it.pendingName } }
    LaunchedEffect(inputState.value) { entry.update { it.copy(pendingName = inputState.value) } }
    val acceptedTerms = remember { mutableStateOf(true) }
    LaunchedEffect(formState.lastResult) { SubmissionResetCoroutine(formState, acceptedTerms)(this) }
    // Field kinds used below: 0 email, 1 confirm, 2 password, 3 terms.
    val change: (String, Int) -> Unit = { value, kind -> entry.update { OnboardingUpdateFunction(value, kind)(it) as OnboardingState } }
    WelcomeScreenContent(
        target = target,
        formState = formState,
        onEmailChanged = { change(it, 0) },
        onPasswordChanged = { change(it, 2) },
        onConfirmChanged = { change(it, 1) },
        onTermsChanged = {
            acceptedTerms.value = true
            change(it, 3)
        },
        inputState = inputState,
        onBackClicked = entry::back,
        scope = scope,
        onSignUpClicked = { entry.update { LambdaDispatcher(it, 15)(it) as OnboardingState } },
        onForgotClicked = {
            scope.launch {
                // Session restore finishes before the state reset and the navigation.
                session.repository.restoreSession()
                session.stateFlow.value = IdleState
                // Popping up to and including onboarding keeps Back from returning to it;
                // launchSingleTop avoids stacking a second app graph.
                navigator.navigate(AppGraph) {
                    launchSingleTop = true
                    popUpTo(OnboardingScreenDestination) { inclusive = true }
                }
            }
        },
        acceptedTerms = acceptedTerms,
    )
}
