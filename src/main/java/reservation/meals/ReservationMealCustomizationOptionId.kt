/*
 * Wraps a customization option id string without boxing and serializes it through
 * ReservationMealCustomizationOptionIdSerializer.
 */
package reservation.meals

import app.employee.InlineValue
import kotlinx.serialization.Serializable

@Serializable(with = ReservationMealCustomizationOptionIdSerializer::class)
@JvmInline
value class ReservationMealCustomizationOptionId(override val id: String) : InlineValue {
	
	override fun toString() = "Id(id=$id)"
}
