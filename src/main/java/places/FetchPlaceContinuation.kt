/*
 * Turns one chosen prediction into coordinates by asking the Places client held in ServiceStatus
 * for the configured fields and awaiting the task. The place has no location unless the field list
 * includes Place.Field.LAT_LNG, and then fetch throws.
 */
package places

import app.restaurant.catalog.Coordinates
import app.restaurant.catalog.MinuteFormat
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import kotlinx.coroutines.tasks.await

internal class FetchPlaceContinuation {
  private val source: ServiceStatus

  private val request: MinuteFormat

  private val types: List<Place.Field>

  constructor(
    source: ServiceStatus,
    request: MinuteFormat,
    types: List<Place.Field>,
  ) {
    this.source = source
    this.request = request
    this.types = types
  }

  suspend fun fetch(): Coordinates {
    val request = FetchPlaceRequest.newInstance(request.placeId, types)
    val task = source.client.fetchPlace(request)
    // await suspends until the Task completes and rethrows a failed task's error as an exception.
    val response = task.await()
    // A place with no location becomes an IllegalStateException, not a default coordinate, so
    // callers must catch it.
    val latLng =
      response.place.latLng ?: throw IllegalStateException("Unable to find restaurant address")
    return Coordinates(
      latitude = latLng.latitude,
      longitude = latLng.longitude
    )
  }
}
