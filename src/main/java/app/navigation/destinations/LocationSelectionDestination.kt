/*
 * Describes the location selection screen as a fixed route with no arguments and no deep links.
 * Content passes the scope's navigator to LocationSelectionContent.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import destinationscope.ScreenScope
import destinationscope.ScreenScopeImpl
import destinationspec.ArgumentlessDestination
import destinationspec.DestinationBase
import panels.LocationSelectionContent

public object LocationSelectionDestination : DestinationBase(), ArgumentlessDestination {

    override val route: String
        get() = "location_selection_screen"

    @Composable
    override fun ScreenScope.Content() {
        // The cast requires the runtime scope to be a ScreenScopeImpl; otherwise composing throws.
        LocationSelectionContent((this as ScreenScopeImpl).destinationsNavigator)
    }

    override fun argsFrom(bundle: Bundle?): Unit {
        return Unit
    }

    override val arguments: List<Nothing> get() = emptyList()

    override val deepLinks: List<Nothing> get() = emptyList()

    override fun toString(): String {
        return "LocationSelectionScreenDestination"
    }

    /**
     * Returns route unchanged because the route carries no argument placeholders.
     */
    override val baseRoute: String
        get() = route
}
