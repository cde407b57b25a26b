/*
 * Builds the meal endpoint path on a Ktor URL builder, adding each id as its own segment after the
 * fixed words.
 */
package app.account.menu

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

/** Appends `reservations/{reservationId}/meals/{orderId}/{mealId}` to the request's path. */
internal fun URLBuilder.appendMealPath(reservationId: String, orderId: String, mealId: String) {
    appendPathSegments("reservations", reservationId, "meals", orderId, mealId)
}
