package app.booking.ui

import app.navigation.destinations.LoginDestination
import app.navigation.destinations.OnboardingScreenDestination
import com.ramcosta.composedestinations.generated.navgraphs.AppGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** A known account signed in: home, with the login screen gone from the back stack. */
fun onAuthSucceeded(navigator: DestinationsNavigator) {
    navigator.navigate(AppGraph) {
        launchSingleTop = true
        popUpTo(LoginDestination) { inclusive = true }
    }
}

/** A new account signed in: the onboarding questionnaire first. */
fun onAuthFailed(navigator: DestinationsNavigator) {
    navigator.navigate(OnboardingScreenDestination) {
        launchSingleTop = true
        popUpTo(LoginDestination) { inclusive = true }
    }
}
