/*
 * Builds a suspend call that fetches the catalog with an empty query near the latest searchFlow
 * location.
 */
package app.search

import app.restaurant.catalog.RestaurantCatalogResponse

internal fun HomeState.SearchRequestLambda(): suspend () -> RestaurantCatalogResponse {
    return {
        val location = searchFlow.value
        // Latitude 52.1 and longitude 4.3 give "52.1,4.3", and a null location passes null.
        val coordinates = location?.let { (latitude, longitude) -> "$latitude,$longitude" }
        repository.fetchCatalog(query = "", location = coordinates, null)
    }
}
