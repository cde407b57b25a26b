/*
 * Describes the home screen as an argumentless route. Content hands the scope, cast to
 * TransitionScope, and the scope's navigator to HomeContent.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import destinationscope.ScreenScope
import destinationscope.ScreenScopeImpl
import destinationspec.ArgumentlessDestination
import destinationspec.DestinationBase
import panels.HomeContent
import transitions.TransitionScope

public object HomeDestination : DestinationBase(), ArgumentlessDestination {

    override val route: String
        get() = "home_screen"

    @Composable
    override fun ScreenScope.Content() {
        // Both casts must hold for the runtime scope; if the scope is not a TransitionScope,
        // composing throws ClassCastException.
        HomeContent(this as TransitionScope, (this as ScreenScopeImpl).destinationsNavigator)
    }

    override fun argsFrom(bundle: Bundle?): Unit {
        return Unit
    }

    override val arguments: List<Nothing> get() = emptyList()

    override val deepLinks: List<Nothing> get() = emptyList()

    override fun toString(): String {
        return "HomeScreenDestination"
    }

    /**
     * With no arguments, baseRoute and route are the same string.
     */
    override val baseRoute: String
        get() = route
}
