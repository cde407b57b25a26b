/*
 * Wraps a customization id string without boxing and serializes it through
 * ReservationMealCustomizationIdSerializer.
 */
package reservation.meals

import app.employee.InlineValue
import kotlinx.serialization.Serializable

@Serializable(with = ReservationMealCustomizationIdSerializer::class)
@JvmInline
value class ReservationMealCustomizationId(override val id: String) : InlineValue {
	
	override fun toString() = "Id(id=$id)"
}
