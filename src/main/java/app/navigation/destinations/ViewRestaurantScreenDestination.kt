/*
 * Defines a navigation destination keyed by a required restaurant id, with an optional Restaurant
 * passed as a query parameter, and renders ViewRestaurantScreen with both. To navigate, invoke
 * writes the id as a path segment and the restaurant after ?initialRestaurantData=. The argsFrom
 * overloads read these back from a Bundle or a SavedStateHandle into
 * ViewRestaurantScreenDestinationNavArgs, throwing only when the id is missing.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import androidx.navigation.navArgument
import app.model.restaurants.Restaurant
import app.model.restaurants.RestaurantId
import app.navigation.navtypes.restaurantIdNavType
import app.navigation.navtypes.restaurantNavType
import app.screens.ViewRestaurantScreen
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object ViewRestaurantScreenDestination : BaseRoute(), TypedDestinationSpec<Any> {
    /**
     * The id is a path segment and is required, while the restaurant is a query argument that can
     * be left out.
     */
    override val route: String get() = "view_restaurant_screen/{restaurantId}?initialRestaurantData={initialRestaurantData}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("restaurantId") { type = restaurantIdNavType },
            navArgument("initialRestaurantData") {
                type = restaurantNavType
                // nullable lets this argument be absent or null, matching the nullable field in
                // the args class.
                nullable = true
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun DestinationScope<Any>.Content() {
        val args: ViewRestaurantScreenDestinationNavArgs = navArgs as ViewRestaurantScreenDestinationNavArgs
        ViewRestaurantScreen(
            navigator = destinationsNavigator,
            restaurantId = args.restaurantId,
            initialRestaurantData = args.initialRestaurantData
        )
    }

    override fun argsFrom(bundle: Bundle?): ViewRestaurantScreenDestinationNavArgs {
        // The bundle is null-checked before safeGet is called, so a null bundle yields a null id
        // and therefore the missing-id exception.
        val restaurantId = (bundle?.let { restaurantIdNavType.safeGet(it, "restaurantId") } as RestaurantId?)
            ?: throw RuntimeException("'restaurantId' argument is mandatory, but was not present!")
        // The initial data is optional and stays null when absent
        val restaurant = bundle?.let { restaurantNavType.safeGet(it, "initialRestaurantData") } as Restaurant?
        return ViewRestaurantScreenDestinationNavArgs(restaurantId, restaurant)
    }

    override fun toString(): String = "ViewRestaurantScreenDestination"

    override val baseRoute: String
        get() = "view_restaurant_screen"

    override fun argsFrom(savedStateHandle: SavedStateHandle): ViewRestaurantScreenDestinationNavArgs {
        val restaurantId = restaurantIdNavType.get(savedStateHandle, "restaurantId")
            ?: throw RuntimeException("'restaurantId' argument is mandatory, but was not present!")
        // A missing initial restaurant is passed through as null rather than causing an exception.
        return ViewRestaurantScreenDestinationNavArgs(restaurantId, restaurantNavType.get(savedStateHandle, "initialRestaurantData"))
    }

    override fun invoke(navArgs: Any): Direction = (navArgs as ViewRestaurantScreenDestinationNavArgs).let {
        // The query part is written every time, even when initialRestaurantData is null, and its
        // text then comes from restaurantNavType's serialization of null.
        Direction("$baseRoute/${restaurantIdNavType.serializeValue(it.restaurantId)}?initialRestaurantData=${restaurantNavType.serializeValue(it.initialRestaurantData)}")
    }
}
