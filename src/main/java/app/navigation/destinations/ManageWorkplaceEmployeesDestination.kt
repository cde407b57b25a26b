/*
 * Describes the workplace-employees screen as a route with one placeholder, restaurantId. The
 * argsFrom overloads wrap the parsed id in ManageWorkplaceEmployeesNavArgs or throw when it is
 * absent. Both invoke overloads end in the RestaurantId form, which serializes the id after
 * baseRoute. Unlike the other destinations here, Content hands ManageWorkplaceEmployeesContent the
 * scope's nav controller, cast to NavHostController, rather than a destinations navigator.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import destinationscope.ScreenScope
import destinationscope.ScreenScopeBase
import destinationscope.ScreenScopeImpl
import destinationspec.DestinationBase
import destinationspec.TypedDestination
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import app.init.SwitchFunction1
import app.navigation.navtypes.restaurantIdNavType
import androidx.navigation.NavHostController
import panels.ManageWorkplaceEmployeesContent
import app.model.restaurants.RestaurantId

public object ManageWorkplaceEmployeesDestination : DestinationBase(), TypedDestination {

    override val route: String
        get() = "manage_workplace_employees_screen/{restaurantId}"

    @Composable
    override fun DestinationScope<Any>.Content() {
        // Requires a ScreenScopeImpl whose navArgs are ManageWorkplaceEmployeesNavArgs; any other
        // type throws while composing.
        val restaurantId = ((this as ScreenScopeImpl).navArgs as ManageWorkplaceEmployeesNavArgs).restaurantId
        // The cast requires the runtime controller to be a NavHostController.
        ManageWorkplaceEmployeesContent((this as ScreenScopeBase).navController as NavHostController, restaurantId)
    }

    override fun argsFrom(bundle: Bundle?): Any {
        val restaurantIdType = restaurantIdNavType
        val restaurantId = restaurantIdType.safeGet(bundle, "restaurantId")
        // Returns only when the id was found; a null bundle or a missing key falls through to the
        // throw.
        if (restaurantId != null) {
            return ManageWorkplaceEmployeesNavArgs(restaurantId)
        }
        throw RuntimeException("'restaurantId' argument is mandatory, but was not present!")
    }

    /**
     * The name must match the {restaurantId} placeholder in route and the keys used by argsFrom.
     */
    override val arguments get() = listOf(
        navArgument("restaurantId", SwitchFunction1(16) as NavArgumentBuilder.() -> Unit))

    override val deepLinks: List<Nothing> get() = emptyList()

    override fun toString(): String {
        return "ManageWorkplaceEmployeesScreenDestination"
    }

    override val baseRoute: String
        get() = "manage_workplace_employees_screen"

    /**
     * Performs the same mandatory read as the Bundle overload, from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Any {
        val restaurantId = restaurantIdNavType.get(savedStateHandle, "restaurantId")
            ?: throw RuntimeException("'restaurantId' argument is mandatory, but was not present!")
        return ManageWorkplaceEmployeesNavArgs(restaurantId)
    }

    /**
     * Unwraps the args and forwards them to the typed overload below, so both overloads produce
     * one format.
     */
    override fun invoke(navArgs: Any): Direction = invoke((navArgs as ManageWorkplaceEmployeesNavArgs).restaurantId)

    /**
     * For example, an id serializing to 7 gives "manage_workplace_employees_screen/7".
     */
    operator fun invoke(restaurantId: RestaurantId): Direction = Direction("$baseRoute/${restaurantIdNavType.serializeValue(restaurantId)}")
}
