/*
 * Coordinates use RestaurantCoordinatesSerializer instead of a generated serializer; both fields
 * default to 0.0.
 */
package app.model.restaurants

import kotlinx.serialization.Serializable

@Serializable(with = RestaurantCoordinatesSerializer::class)
data class RestaurantCoordinates(val lat: Double = 0.0, val lng: Double = 0.0)
