package app.restaurant.catalog

import kotlinx.serialization.Serializable

/**
 * Restaurants the user would like to see in the app, as the place search found them.
 */
@Serializable
data class PostRequest(
    val placeIds: List<String>,
)
