/*
 * Registers an argument-free destination under a fixed route that renders AppUtils.MainRoute with
 * the current navigator. As a DirectionDestinationSpec, the object is its own navigation target,
 * argsFrom returns Unit, and baseRoute equals route because there are no placeholders.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import app.common.AppUtils
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object WorkScreenDestination : BaseRoute(), DirectionDestinationSpec {
    override val route: String get() = "work_screen"

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val navigator: DestinationsNavigator = destinationsNavigator
        AppUtils.MainRoute(navigator)
    }

    override fun argsFrom(bundle: Bundle?) = Unit

    override fun toString(): String = "WorkScreenDestination"

    override val baseRoute: String
        get() = route
}
