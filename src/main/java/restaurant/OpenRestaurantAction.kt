/*
 * OpenRestaurantAction is a suspend function object that navigates to the restaurant screen. It
 * always passes the id in the navigation arguments, along with the restaurant when the screen
 * state's list holds one with that id.
 */
package restaurant

import app.model.restaurants.Restaurant
import app.model.restaurants.RestaurantId
import app.navigation.destinations.ViewRestaurantScreenDestination
import app.navigation.destinations.ViewRestaurantScreenDestinationNavArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import screen.ScreenState
import kotlin.coroutines.Continuation

/** Opens the restaurant screen of [restaurantId], with the restaurant's data when [state]'s list holds it. */
class OpenRestaurantAction(
    private val state: ScreenState,
    private val navigator: DestinationsNavigator,
    private val restaurantId: String,
    continuation: Continuation<Unit?>?
) : suspend (CoroutineScope?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope?) {
        // Null when the state has no data or no Restaurant with that id, in which case the screen
        // receives only the id.
        val restaurant = (state.dataOrNull() as List<*>?)?.filterIsInstance<Restaurant>()?.find { it.id.id == restaurantId }
        navigator.navigate(ViewRestaurantScreenDestination(ViewRestaurantScreenDestinationNavArgs(RestaurantId(restaurantId), restaurant)))
    }
}
