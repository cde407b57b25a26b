package app.restaurant.catalog

import app.meal.RestaurantMeal
import app.model.restaurants.Restaurant
import app.restaurant.state.MenuScreenState
import kotlinx.datetime.Instant

/** What the view-restaurant screen shows and the actions it offers. */
class RestaurantDetails(
    val restaurant: Restaurant,
    val isRefreshing: Boolean,
    val date: Instant,
    val selectedTime: Instant?,
    val menu: List<RestaurantMeal>,
    val menuState: MenuScreenState,
    val onDateSelected: (Instant) -> Unit,
    val onRetryAvailability: () -> Unit,
    val onMealSelected: (Any?) -> Unit,
    val onLoadMore: () -> Unit,
    val onReserve: () -> Unit,
    val onCall: () -> Unit,
)
