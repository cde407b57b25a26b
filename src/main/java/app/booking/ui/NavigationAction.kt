/*
 * Wraps a Navigator and a case number into a no-argument callback that either pops the back stack
 * or navigates to a fixed destination through AppLog.navigate.
 */
package app.booking.ui

import app.routing.AppLog
import app.navigator.Navigator
import app.navigation.destinations.ListReservationsDestination
import app.navigation.destinations.LocationSelectionDestination
import routes.NavigationDestinationA
import app.navigation.destinations.SuggestRestaurantScreenDestination
import app.config.ModuleInitializer

/**
 * Runs one navigation step chosen by caseId. Cases 0 and 6 and any unmatched value all go back.
 */
internal class NavigationAction(
    val navigator: Navigator,
    val caseId: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                val navigator = this.navigator
                navigator.popBackStack()
            }
            1 -> {
                val navigator = this.navigator
                // Cases 1 and 5 both target NavigationDestinationA with a trailing 2. Case 1
                // passes ModuleInitializer(27) as the third argument, while case 5 passes null.
                AppLog.navigate(navigator, NavigationDestinationA, ModuleInitializer(27), 2)
            }
            2 -> {
                val navigator = this.navigator
                // Cases 2 to 4 differ only in destination, and each passes null and 6.
                AppLog.navigate(navigator, LocationSelectionDestination, null, 6)
            }
            3 -> {
                val navigator = this.navigator
                AppLog.navigate(navigator, ListReservationsDestination, null, 6)
            }
            4 -> {
                val navigator = this.navigator
                AppLog.navigate(navigator, SuggestRestaurantScreenDestination, null, 6)
            }
            5 -> {
                val navigator = this.navigator
                AppLog.navigate(navigator, NavigationDestinationA, null, 2)
            }
            6 -> {
                val navigator = this.navigator
                navigator.popBackStack()
            }
            else -> {
                val navigator = this.navigator
                navigator.popBackStack()
            }
        }
        // Unit is returned whichever branch ran, so callers get nothing back from the navigation
        // call.
        return Unit
    }
}
