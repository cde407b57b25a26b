/*
 * Runs the stored autocomplete request through the Places client in ServiceStatus. It turns each
 * prediction into a MinuteFormat of place id, primary text and secondary text, in response order.
 * A failed task's error is rethrown from find.
 */
package places

import app.restaurant.catalog.MinuteFormat
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import kotlinx.coroutines.tasks.await

internal class FindPredictionsContinuation {
  private val source: ServiceStatus

  private val request: FindAutocompletePredictionsRequest

  constructor(
    source: ServiceStatus,
    request: FindAutocompletePredictionsRequest,
  ) {
    this.source = source
    this.request = request
  }

  suspend fun find(): List<MinuteFormat> {
    val task = source.client.findAutocompletePredictions(request)
    val response = task.await()
    val predictions = response.autocompletePredictions
    // Sized to the prediction count because every prediction adds exactly one entry; an empty
    // response gives an empty list.
    val destination = ArrayList<MinuteFormat>(predictions.size)
    for (prediction in predictions) {
      val placeId = prediction.placeId
      // A null style returns the plain text without highlight spans.
      val primaryText = prediction.getPrimaryText(null).toString()
      val secondaryText = prediction.getSecondaryText(null).toString()
      destination.add(MinuteFormat(placeId, primaryText, secondaryText))
    }
    return destination
  }
}
