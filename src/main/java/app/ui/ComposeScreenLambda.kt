package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.ui.screens.MainNavHost
import app.ui.screens.StartDestination
import navigation.popUpToRoute
import routes.NavigationDestinationA
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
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
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = Y.call(composer) {
        val session = koinViewModel<OnboardingViewModel>(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
        val signIn = session.stateFlow.collectAsState()
        LaunchedEffect(signIn.value) { StartupCoroutine(signIn)(this) }
        val accountFlow = remember(session) { session.repository.userFlow.map { AccountState(it) } }
        val accountState = accountFlow.collectAsState(AccountState(session.repository.userFlow.value))
        val current = navController.currentDestinationAsState()
        ModalBottomSheetLayout(sheetNavigator) {
            Scaffold(
                snackbarHost = { SnackbarHost(navState.snackbarHostState) },
                bottomBar = {
                    if (BottomNavItem.entries.any { it.screen == current.value }) {
                        NavigationBar {
                            for (item in BottomNavItem.entries) {
                                // Items that need an account are shown only when one is present.
                                if (!item.requiresAccount || accountState.value.account != null) {
                                    NavigationBarItem(
                                        selected = current.value == item.screen,
                                        onClick = {
                                            navController.navigate(item.direction.route) {
                                                launchSingleTop = true
                                                popUpToRoute(NavigationDestinationA.start) { it.inclusive = true }
                                            }
                                        },
                                        icon = { Icon(item.icon, contentDescription = item.label) },
                                        label = { Text(item.label) },
                                    )
                                }
                            }
                        }
                    }
                },
            ) { padding ->
                if (signIn.value !is LoadingState) {
                    MainNavHost(StartDestination, Modifier.padding(padding), signIn.value, navController)
                }
            }
        }
    }
}
