/*
 * Sets up a DELETE request whose target depends on kind. Kind 0 removes one meal through
 * ReservationMealDeleteUrlBuilder. Any other kind hands URL building to ParamLambda and further
 * setup to ComposeUtils.configure.
 */
package app.reservation

import app.restaurant.catalog.ParamLambda
import app.ui.compose.RequestConfigurer
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import telemetry.ComposeUtils

class ReservationMealDeleteRequest(
    private val owner: ReservationService,
    private val reservationId: String,
    private val orderId: String,
    private val mealId: String?,
    private val kind: Int = 0,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(b: HttpRequestBuilder) {
        when (kind) {
            0 -> b.apply {
                method = HttpMethod.Delete
                // Kind 0 requires a non-null mealId; a null value throws NullPointerException
                // here, before any URL is set.
                url(ReservationMealDeleteUrlBuilder(owner, reservationId, orderId, mealId!!, kind = 1))
            }
            // Member removal: the orderId slot carries the user id here.
            else -> b.apply {
                method = HttpMethod.Delete
                // On this branch mealId may stay null, and the request builder itself is passed
                // along with the ids.
                url(ParamLambda(owner, reservationId, orderId, mealId, b, 1))
                ComposeUtils.configure(b, RequestConfigurer(22))
            }
        }
    }
}
