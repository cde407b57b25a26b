/*
 * Wraps a reservation meal's string id as a JVM inline value, serialized by
 * ReservationMealIdSerializer.
 */
package reservation.meals

import app.employee.InlineValue
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable(with = ReservationMealIdSerializer::class)
@JvmInline
value class ReservationMealId(override val id: String) : InlineValue
