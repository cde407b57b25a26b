/*
 * ServiceStatus implements TagEntry over a PlacesClient. searchRestaurants builds an autocomplete
 * request for the query and awaits it through FindPredictionsContinuation. fetchCoordinates asks
 * only for the LAT_LNG field of the picked place, through FetchPlaceContinuation.
 */
package places

import app.restaurant.catalog.Coordinates
import app.restaurant.catalog.MinuteFormat
import app.restaurant.catalog.TagEntry
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient

/**
 * The restaurant-suggestion search over Places: restaurant predictions for a query, and a picked
 * place's coordinates.
 */
internal class ServiceStatus(val client: PlacesClient) : TagEntry {
    override suspend fun searchRestaurants(query: String): List<MinuteFormat> {
        val request = FindAutocompletePredictionsRequest.builder()
            .apply {
                setQuery(query)
                // Restricts the predictions to places of the "restaurant" type.
                typesFilter = listOf("restaurant")
            }
            .build()
        return FindPredictionsContinuation(this, request).find()
    }

    override suspend fun fetchCoordinates(place: MinuteFormat): Coordinates =
        FetchPlaceContinuation(this, place, listOf(Place.Field.LAT_LNG)).fetch()
}
