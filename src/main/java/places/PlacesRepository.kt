/*
 * Implements ReverseGeocoder with two back ends. A geocoding call through ContentEntry turns
 * coordinates into a place name, and the Places client handles city search and looks up a chosen
 * city's coordinates. forwardGeocode returns cities as NoLocation entries without coordinates, and
 * asCity later turns one into WithLocation by fetching the place. In asCity, failures are reported
 * and become null; in the other two methods they propagate.
 */
package places

import E8.CityResult
import E8.CityResult.NoLocation
import E8.CityResult.WithLocation
import app.geocode.ReverseGeocoder
import app.model.ContentEntry
import app.model.LocationResolutions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.tasks.await

internal class PlacesRepository : ReverseGeocoder {
  private val client: PlacesClient

  private val errorReporter: ErrorReporter

  private val geocodeApi: ContentEntry

  constructor(
    client: PlacesClient,
    loggingProvider: ErrorReporter,
    geocodeApi: ContentEntry,
  ) {
    this.client = client
    this.errorReporter = loggingProvider
    this.geocodeApi = geocodeApi
  }

  override suspend fun reverseGeocode(lat: Double, lng: Double): String {
    // Only these result types count as a name: a resolution typed locality and political matches,
    // and one typed only route does not.
    val localityTypes = listOf("sublocality", "locality")
    // The coordinates go out as one string, so 40.7 and -74.0 become "40.7,-74.0".
    val geocodeResponse = geocodeApi.geocode("$lat,$lng")
    val resolutions = geocodeResponse.resolutions
    var iterator = resolutions.iterator()
    var location: LocationResolutions?
    while (true) {
      if (!iterator.hasNext()) {
        location = null
        break
      }
      val next = iterator.next()
      if (next.types.any { it in localityTypes }) {
        location = next
        break
      }
    }
    // With no matching resolution, a fixed placeholder text is returned instead of throwing.
    return location?.value ?: "Unknown location"
  }

  override suspend fun asCity(location: CityResult): CityResult? {
    // LAT_LNG supplies the coordinates; NAME and ADDRESS are requested but not read here.
    val list = listOf(
      Place.Field.NAME,
      Place.Field.ADDRESS,
      Place.Field.LAT_LNG
    )
    // A WithLocation already has coordinates and comes back unchanged with no network call.
    return when (location) {
      is WithLocation -> location
      is NoLocation -> try {
        val request = FetchPlaceRequest.newInstance(location.placeId, list)
        val task = client.fetchPlace(request)
        val response = task.await()
        // A place without coordinates throws here and ends in the catch below, the same as a
        // network failure.
        val latLng =
          response.place.latLng ?: throw IllegalStateException("Unable to find restaurant address")
        WithLocation(
          placeId = location.placeId,
          address = location.address,
          city = location.city,
          latitude = latLng.latitude,
          longitude = latLng.longitude
        )
      } catch (err: Exception) {
        // Every exception is sent to Sentry, and the caller gets null instead of an error.
        errorReporter.reportError(err)
        null
      }
    }
  }

  override suspend fun forwardGeocode(query: String): List<NoLocation> {
    val findAutocompletePredictionsRequest =
      FindAutocompletePredictionsRequest.builder()
        .apply {
          setQuery(query)
          regionCode = "US"
          // typesFilter limits predictions to localities, so each result names a city.
          typesFilter = listOf("locality")
        }
        .build()
    val task = client.findAutocompletePredictions(findAutocompletePredictionsRequest)
    val response = task.await()
    val predictions = response.autocompletePredictions
    // Sized to the prediction count because every prediction adds exactly one city.
    val destination = ArrayList<NoLocation>(predictions.size)
    for (prediction in predictions) {
      val placeId = prediction.placeId
      // Here primary text becomes the city and secondary text (its region) the address.
      val city = prediction.getPrimaryText(null).toString()
      val address = prediction.getSecondaryText(null).toString()
      destination.add(
        NoLocation(
          placeId = placeId,
          address = address,
          city = city
        )
      )
    }
    return destination
  }
}
