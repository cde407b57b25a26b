/*
 * Holds one option picked within a reservation meal customization, linking the reservation meal
 * and its customization to the restaurant option it came from; it serializes through
 * ReservationMealCustomizationOptionSerializer. The short constructor, used by the customization
 * sample, sets customizationId to a fixed "mock" id and selectedMealId to null.
 */
package reservation.meals

import app.meal.RestaurantMealOptionId
import kotlinx.serialization.Serializable

@Serializable(with = ReservationMealCustomizationOptionSerializer::class)
data class ReservationMealOption(
    val id: String,
    val mealId: ReservationMealId,
    val customizationId: ReservationMealCustomizationId,
    val optionId: RestaurantMealOptionId,
    val index: Int,
    val name: String,
    val selectedMealId: String?
) {
    /**
     * Options built here all point at the same "mock" customization id, whatever customization
     * actually holds them.
     */
    constructor(
        id: String,
        mealId: ReservationMealId,
        optionId: RestaurantMealOptionId,
        index: Int,
        name: String
    ) : this(
        id = id,
        mealId = mealId,
        customizationId = ReservationMealCustomizationId("mock"),
        optionId = optionId,
        index = index,
        name = name,
        selectedMealId = null
    )

    // Printed under the short name Option, with the id in its Id(...) form
    override fun toString(): String =
        "Option(id=Id(id=$id), mealId=$mealId, customizationId=$customizationId, optionId=$optionId, " +
            "index=$index, name=$name, selectedMealId=$selectedMealId)"
}
