/*
 * Builds the app's outer layout and its bottom bar. The session view model comes from the
 * activity's store, so the root and the bottom bar share one instance. Its sign-in state restarts
 * a startup effect and holds back the nav host while it is LoadingState. The bottom bar reads the
 * signed-in user as AccountState and appears only on BottomNavItem screens.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.ui.Modifier
import app.ui.reservations.ReservationComposables
import app.ui.screens.MainNavHost
import app.ui.screens.StartDestination
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.data.AccountState
import com.ramcosta.composedestinations.utils.currentDestinationAsState
import kotlinx.coroutines.flow.map
import onboarding.LoadingState
import onboarding.OnboardingViewModel
import org.koin.compose.viewmodel.koinViewModel
import state.NavState

/**
 * The app inside the theme: the bottom-sheet layout, the scaffold with the bottom bar on the tab
 * screens, and the nav host once the session restore has ended.
 */
class ComposeScreenLambda(
    val sheetNavigator: BottomSheetNavigator,
    val navController: NavHostController,
    val navState: NavState,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Y.call(composer) {
        // Scoped to the activity rather than to a nav destination, so the same instance outlives
        // navigation between screens.
        val session = koinViewModel<OnboardingViewModel>(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
        val signIn = session.stateFlow.collectAsState()
        // A change of sign-in state cancels the running StartupCoroutine and starts a new one with
        // the new value.
        LaunchedEffect(signIn.value) { StartupCoroutine(signIn)(this) }
        ModalBottomSheetLayout(sheetNavigator) {
            Scaffold(
                snackbarHost = { SnackbarHost(navState.snackbarHostState) },
                bottomBar = { ReservationComposables.appNavigation(navController, currentComposer, 0) },
            ) { padding ->
                if (signIn.value !is LoadingState) {
                    MainNavHost(StartDestination, Modifier.padding(padding), signIn.value, navController)
                }
            }
        }
    }
}

/** On the tab screens, the navigation bar: its items are MealsScreenContent kind 0 (those that need an account only with one). */
@Composable
fun AppBottomBar(navController: NavController) {
    val session = koinViewModel<OnboardingViewModel>(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    // remember keeps one mapped flow per session, so collectAsState does not resubscribe on every
    // recomposition.
    val accountFlow = remember(session) { session.repository.userFlow.map { AccountState(it) } }
    // Starts from the user already in userFlow, so the tabs that need an account are decided
    // correctly on the first frame.
    val accountState = accountFlow.collectAsState(AccountState(session.repository.userFlow.value))
    val current = navController.currentDestinationAsState()
    // The bar shows only when the current destination is the screen of some BottomNavItem entry.
    if (BottomNavItem.entries.any { it.screen == current.value }) {
        NavigationBar(content = Y.with1(MealsScreenContent(current.value, accountState, navController, 0)))
    }
}
