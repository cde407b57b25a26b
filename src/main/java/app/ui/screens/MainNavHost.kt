package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.navigation.destinations.LoginDestination
import app.navigation.destinations.OnboardingScreenDestination
import app.ui.TabStyles
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.generated.navgraphs.AppGraph
import com.ramcosta.composedestinations.generated.navgraphs.MainGraph
import com.ramcosta.composedestinations.spec.Direction
import onboarding.IdleState
import onboarding.LoadState
import onboarding.ProgressFlag

/** Where a signed-out start begins. */
val StartDestination: Direction = LoginDestination

/**
 * The app's nav host over MainGraph. The restored session picks the start: home for a known
 * account, onboarding for a new one, [startDestination] otherwise.
 */
@Composable
fun MainNavHost(startDestination: Direction, modifier: Modifier, onboardingState: LoadState, navigator: NavHostController) {
    val start = remember {
        when (onboardingState) {
            IdleState -> AppGraph
            is ProgressFlag -> OnboardingScreenDestination
            else -> startDestination
        }
    }
    DestinationsNavHost(
        navGraph = MainGraph,
        modifier = modifier,
        start = start,
        defaultTransitions = TabStyles.INSTANCE,
        navController = navigator,
    )
}
