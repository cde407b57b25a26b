package app.model.restaurants

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The constant names are the wire values.
 */
@Serializable
@SerialName("run.letseat.app.model.restaurants.Restaurant.RestaurantAvailability")
enum class RestaurantAvailability {
    available,
}

typealias ServiceStatus = RestaurantAvailability
