package navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.ramcosta.composedestinations.spec.RouteOrDirection

/** Pops up to [route] before navigating, configured by [popUpToBuilder]. */
fun NavOptionsBuilder.popUpToRoute(route: RouteOrDirection, popUpToBuilder: (PopUpToBuilder) -> Any?) {
    popUpTo(route.route) { popUpToBuilder(this) }
}
