package routes

import app.navigation.destinations.HomeDestination
import com.ramcosta.composedestinations.generated.navgraphs.AppGraph
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.RouteOrDirection

/**
 * The signed-in part of the app, the "app" graph: navigated to after sign-in, popped up to by the
 * tabs (start, home) and by a fresh start of the graph (primary, the graph itself).
 */
object NavigationDestinationA : Direction {
    override val route: String
        get() = AppGraph.route

    val start: RouteOrDirection
        get() = HomeDestination

    val primary: RouteOrDirection
        get() = AppGraph
}
