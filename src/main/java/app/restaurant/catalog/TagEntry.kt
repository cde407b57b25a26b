package app.restaurant.catalog

/**
 * Finds restaurants to suggest by name (the platform's place search) and where a found one is.
 */
interface TagEntry {
    suspend fun searchRestaurants(query: String): List<MinuteFormat>

    suspend fun fetchCoordinates(place: MinuteFormat): Coordinates
}

/**
 * A place found by the suggestion search: its id, its name and the rest of its address.
 */
data class MinuteFormat(val placeId: String, val primaryText: String, val secondaryText: String) {
    companion object
}

data class Coordinates(val latitude: Double, val longitude: Double)
