package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import destinationscope.ScreenScope
import destinationscope.ScreenScopeImpl
import destinationspec.ArgumentlessDestination
import destinationspec.DestinationBase
import panels.ButtonBar
import transitions.TransitionScope

/**
 * The route has no placeholders, so argsFrom ignores the bundle, even a null one, and returns
 * Unit.
 */
public object HomeDestination : DestinationBase(), ArgumentlessDestination {

    override val route: String
        get() = "home_screen"

    @Composable
    override fun ScreenScope.Content() {
        // The scope must be both a TransitionScope and a ScreenScopeImpl, or one of the casts
        // throws.
        ButtonBar.HomeContent(this as TransitionScope, (this as ScreenScopeImpl).navigator())
    }

    override fun argsFrom(bundle: Bundle?): Any {
        return Unit
    }

    override val arguments: List<Nothing> get() = emptyList()

    override val deepLinks: List<Nothing> get() = emptyList()

    override fun toString(): String {
        return "HomeScreenDestination"
    }
}
