package app.navigation

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction

/** The navigation direction of a route. */
fun routeOf(route: String): Direction = Direction(route)

/** After the suggestions were sent: back to where the user came from. */
fun navigateOnSuccess(navigator: DestinationsNavigator) {
    navigator.popBackStack()
}

/** Nothing was selected to send: back as well. */
fun navigateOnEmpty(navigator: DestinationsNavigator) {
    navigator.popBackStack()
}
