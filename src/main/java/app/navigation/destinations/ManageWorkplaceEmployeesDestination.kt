package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import destinationscope.ScreenScope
import destinationscope.ScreenScopeBase
import destinationscope.ScreenScopeImpl
import destinationspec.DestinationBase
import destinationspec.TypedDestination
import app.init.ContentLambda
import navtypes.RestaurantIdTypes
import panels.ButtonBar
import app.model.restaurants.RestaurantId
import screens.BookingBarContent

/**
 * Takes only restaurantId, and the content receives the raw navController instead of a navigator.
 */
public object ManageWorkplaceEmployeesDestination : DestinationBase(), TypedDestination {

    override val route: String
        get() = "manage_workplace_employees_screen/{restaurantId}"

    @Composable
    override fun ScreenScope.Content() {
        // Both casts throw unless the scope is a ScreenScopeImpl and a ScreenScopeBase and navArgs
        // holds ManageWorkplaceEmployeesNavArgs.
        val restaurantId = ((this as ScreenScopeImpl).navArgs.value as ManageWorkplaceEmployeesNavArgs).restaurantId
        ButtonBar.ManageWorkplaceEmployeesContent((this as ScreenScopeBase).navController, restaurantId)
    }

    override fun argsFrom(bundle: Bundle?): Any {
        val restaurantIdType = RestaurantIdTypes.restaurantIdType
        // A null bundle and an absent key both end in the same mandatory-argument exception.
        val restaurantId = (if (bundle != null) restaurantIdType.fromBundle("restaurantId", bundle) else null) as RestaurantId?
        if (restaurantId != null) {
            return ManageWorkplaceEmployeesNavArgs(restaurantId)
        }
        throw RuntimeException("'restaurantId' argument is mandatory, but was not present!")
    }

    override val arguments get() = listOf(
        BookingBarContent.namedArgument("restaurantId", ContentLambda(16)))

    override val deepLinks: List<Nothing> get() = emptyList()

    override fun toString(): String {
        return "ManageWorkplaceEmployeesScreenDestination"
    }
}
