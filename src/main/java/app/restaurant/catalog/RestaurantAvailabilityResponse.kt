/*
 * Holds an availability response, a reference instant plus its list of reservation options,
 * encoded by RestaurantAvailabilityResponseSerializer.
 */
package app.restaurant.catalog

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = RestaurantAvailabilityResponseSerializer::class)
data class RestaurantAvailabilityResponse(
    val date: kotlinx.datetime.Instant,
    val options: List<ReservationAvailabilityOption>,
) {
    internal companion object {
        /**
         * The array is indexed by element position. The serializer reads slot 1 and force-unwraps
         * it, so that slot must stay non-null.
         */
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(ReservationAvailabilityOptionSerializer))
    }
}
