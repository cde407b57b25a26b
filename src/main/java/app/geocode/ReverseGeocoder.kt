package app.geocode

import E8.CityResult

/**
 * Turns coordinates into a place name, searches cities by name and resolves a city's coordinates.
 */
interface ReverseGeocoder {
    suspend fun reverseGeocode(latitude: Double, longitude: Double): String

    suspend fun forwardGeocode(locationName: String): List<CityResult>

    suspend fun asCity(city: CityResult): CityResult?
}
