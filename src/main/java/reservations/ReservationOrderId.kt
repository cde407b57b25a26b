/*
 * Wraps an order's string id in a value class that serializes as a bare string.
 */
package reservations

import app.employee.InlineValue
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable(with = ReservationOrderIdSerializer::class)
@JvmInline
value class ReservationOrderId(override val id: String): InlineValue {
   companion object
}
