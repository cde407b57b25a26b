/*
 * Holds one RestaurantId as a navigation argument and prints it through an overridden toString.
 */
package app.navigation.destinations

import app.model.restaurants.RestaurantId

data class ManageWorkplaceEmployeesNavArgs(val restaurantId: RestaurantId) {
    override fun toString(): String = "ManageWorkplaceEmployeesScreenDestinationNavArgs(restaurantId=$restaurantId)"
}
