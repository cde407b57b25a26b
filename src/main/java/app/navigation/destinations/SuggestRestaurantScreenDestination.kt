/*
 * Registers a navigation destination with no arguments or deep links under a fixed route, and
 * renders SuggestRestaurantScreen with the navigator from the destination scope. Being a
 * DirectionDestinationSpec, the object serves directly as the navigation target, and argsFrom
 * returns Unit because nothing needs to be read from the bundle.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import app.screens.SuggestRestaurantScreen
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object SuggestRestaurantScreenDestination : BaseRoute(), DirectionDestinationSpec {
    override val route: String get() = "suggest_restaurant_screen"

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val navigator: DestinationsNavigator = destinationsNavigator
        SuggestRestaurantScreen(navigator)
    }

    override fun argsFrom(bundle: Bundle?) = Unit

    override fun toString(): String = "SuggestRestaurantScreenDestination"

    /**
     * baseRoute equals route, since this route has no argument placeholders to remove.
     */
    override val baseRoute: String
        get() = route
}
