// Stand-in for the Places SDK (com.google.android.libraries.places:places, not served; the real one calls Google's
// servers): autocomplete and place details over a small built-in list of cities and restaurants with coordinates.
// Cities match a "locality" types filter; restaurants match "restaurant"/"establishment"; with no filter both do.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var initialized = false

    /**
     * Context and API key are ignored in this stub and only the flag is set, whereas the library
     * keeps the key for its server requests.
     */
    fun initializeWithNewPlacesApiEnabled(context: Context, apiKey: String) {
        initialized = true
    }

    fun isInitialized(): Boolean = initialized

    fun createClient(context: Context): PlacesClient {
        check(initialized) { "Places must be initialized first." }
        return StandInPlacesClient
    }
}

private class KnownPlace(val id: String, val name: String, val secondary: String, val type: String, val lat: Double?, val lng: Double?)

private val knownPlaces = listOf(
    KnownPlace("city-new-york", "New York", "NY, USA", "locality", 40.7128, -74.006),
    KnownPlace("city-newark", "Newark", "NJ, USA", "locality", 40.7357, -74.1724),
    KnownPlace("city-chicago", "Chicago", "IL, USA", "locality", 41.8781, -87.6298),
    KnownPlace("city-seattle", "Seattle", "WA, USA", "locality", 47.6062, -122.3321),
    KnownPlace("city-san-francisco", "San Francisco", "CA, USA", "locality", 37.7749, -122.4194),
    KnownPlace("city-los-angeles", "Los Angeles", "CA, USA", "locality", 34.0522, -118.2437),
    KnownPlace("city-boston", "Boston", "MA, USA", "locality", 42.3601, -71.0589),
    KnownPlace("city-austin", "Austin", "TX, USA", "locality", 30.2672, -97.7431),
    KnownPlace("place-joes-pizza", "Joe's Pizza", "7 Carmine St, New York, NY, USA", "restaurant", 40.7306, -74.0021),
    KnownPlace("place-lou-malnatis", "Lou Malnati's Pizzeria", "439 N Wells St, Chicago, IL, USA", "restaurant", 41.8902, -87.6339),
    KnownPlace("place-katzs", "Katz's Delicatessen", "205 E Houston St, New York, NY, USA", "restaurant", 40.7223, -73.9874),
    KnownPlace("place-pike-chowder", "Pike Place Chowder", "1530 Post Alley, Seattle, WA, USA", "restaurant", 47.6090, -122.3405),
    // a food truck: no fixed address, so its details have no coordinates
    KnownPlace("place-taco-truck", "Taco Truck", "Austin, TX, USA", "restaurant", null, null),
)

private object StandInPlacesClient : PlacesClient {
    override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val query = request.query?.trim().orEmpty()
        val types = request.typesFilter
        val matches = if (query.isEmpty()) emptyList() else knownPlaces.filter { place ->
            (types.isEmpty() || place.type in types || (place.type == "restaurant" && "establishment" in types)) &&
                (place.name.contains(query, ignoreCase = true) || place.secondary.contains(query, ignoreCase = true))
        }
        return Task.forResult(FindAutocompletePredictionsResponse(matches.map {
            AutocompletePrediction(it.id, it.name, it.secondary, listOf(it.type))
        }))
    }

    override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        // An unknown id fails the task with IllegalArgumentException in this stub; the library
        // fails it with an ApiException.
        val place = knownPlaces.find { it.id == request.placeId }
            ?: return Task.forException(IllegalArgumentException("NOT_FOUND: unknown place id ${request.placeId}"))
        val fields = request.placeFields
        // The id is set even when Place.Field.ID is not among the requested fields, while the
        // library fills only the fields requested.
        return Task.forResult(FetchPlaceResponse(Place(
            id = place.id,
            name = place.name.takeIf { Place.Field.NAME in fields },
            address = (place.name + ", " + place.secondary).takeIf { Place.Field.ADDRESS in fields },
            latLng = place.lat?.let { LatLng(it, place.lng!!) }?.takeIf { Place.Field.LAT_LNG in fields },
        )))
    }
}
