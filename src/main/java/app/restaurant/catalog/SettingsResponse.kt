package app.restaurant.catalog

import app.meal.RestaurantMeal
import app.model.restaurants.Restaurant
import kotlinx.serialization.Serializable

/**
 * Meal search results: the meals that match and the restaurants that serve them.
 */
@Serializable
data class SettingsResponse(
    val restaurants: List<Restaurant>,
    val meals: List<RestaurantMeal>,
)
