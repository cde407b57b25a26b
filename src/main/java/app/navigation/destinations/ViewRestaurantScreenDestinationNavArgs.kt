/*
 * Holds the required restaurant id and the optional Restaurant passed to the restaurant view
 * destination.
 */
package app.navigation.destinations

import app.model.restaurants.Restaurant
import app.model.restaurants.RestaurantId

data class ViewRestaurantScreenDestinationNavArgs(
    val restaurantId: RestaurantId,
    val initialRestaurantData: Restaurant?
)
