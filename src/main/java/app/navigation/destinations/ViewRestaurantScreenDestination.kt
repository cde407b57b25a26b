package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.model.restaurants.Restaurant
import app.model.restaurants.RestaurantId
import app.navigation.navtypes.restaurantIdNavType
import app.navigation.navtypes.restaurantNavType
import app.screens.ViewRestaurantScreen

object ViewRestaurantScreenDestination : e5.a_2(), e5.k_2 {
    /**
     * restaurantId is a required path segment. initialRestaurantData is a query parameter, so a
     * route may leave it out.
     */
    override val route: String get() = "view_restaurant_screen/{restaurantId}?initialRestaurantData={initialRestaurantData}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("restaurantId") { type = restaurantIdNavType },
            navArgument("initialRestaurantData") {
                type = restaurantNavType
                // Lets the query parameter be absent or null without failing navigation.
                nullable = true
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun d5.b_2.a() {
        val args: ViewRestaurantScreenDestinationNavArgs = (this as d5.d_2).a.value as ViewRestaurantScreenDestinationNavArgs
        ViewRestaurantScreen(
            navigator = (this as d5.d_2).b(),
            restaurantId = args.restaurantId,
            initialRestaurantData = args.initialRestaurantData
        )
    }

    override fun argsFrom(bundle: Bundle?): ViewRestaurantScreenDestinationNavArgs {
        // A null bundle yields no id, so this throws instead of returning args.
        val restaurantId = (bundle?.let { restaurantIdNavType.a("restaurantId", it) } as RestaurantId?)
            ?: throw RuntimeException("'restaurantId' argument is mandatory, but was not present!")
        // The initial data is optional and stays null when absent
        val restaurant = bundle?.let { restaurantNavType.a("initialRestaurantData", it) } as Restaurant?
        return ViewRestaurantScreenDestinationNavArgs(restaurantId, restaurant)
    }

    override fun toString(): String = "ViewRestaurantScreenDestination"
}
