// Stand-ins for the Places SDK's client and requests (com.google.android.libraries.places:places, not served);
// the client is the one com.google.android.libraries.places.api.Places.createClient returns.
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place

interface PlacesClient {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse>
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse>
}

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {
    companion object {
        fun newInstance(placeId: String, placeFields: List<Place.Field>): FetchPlaceRequest = FetchPlaceRequest(placeId, placeFields)
    }
}

class FetchPlaceResponse(val place: Place)

class FindAutocompletePredictionsRequest private constructor(
    val query: String?,
    val regionCode: String?,
    val typesFilter: List<String>,
) {
    class Builder {
        private var query: String? = null
        /**
         * Unlike the library's builder, which has chained setRegionCode and setTypesFilter
         * methods, region code and types filter are plain properties here; a filter left unset
         * stays empty.
         */
        var regionCode: String? = null
        var typesFilter: List<String> = emptyList()
        fun setQuery(query: String?): Builder = apply { this.query = query }
        fun build(): FindAutocompletePredictionsRequest = FindAutocompletePredictionsRequest(query, regionCode, typesFilter)
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)
