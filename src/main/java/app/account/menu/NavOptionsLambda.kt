package app.account.menu

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import routes.NavigationDestinationA

/**
 * Nav-options blocks: kind 18 pops back to the app graph (NavigationDestinationA's route), kind 19 makes that pop
 * inclusive. These are DispatchLambda's kinds 18 and 19 (app/account/menu/DispatchLambda.kt, still out of the build).
 */
class NavOptionsLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        18 -> (value as NavOptionsBuilder).popUpTo(NavigationDestinationA.route) { NavOptionsLambda(19)(this) }
        else -> {
            (value as PopUpToBuilder).inclusive = true
            Unit
        }
    }
}
