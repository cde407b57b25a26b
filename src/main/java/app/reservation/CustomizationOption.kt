/*
 * Records one chosen option plus an optional selected meal; the one-argument constructor leaves
 * selectedMealId null.
 */
package app.reservation

import app.meal.RestaurantMealId
import app.meal.RestaurantMealOptionId
import kotlinx.serialization.Serializable

@Serializable(with = CustomizationOptionSerializer::class)
data class CustomizationOption(
    val optionId: RestaurantMealOptionId,
    val selectedMealId: RestaurantMealId?
) {
    constructor(optionId: RestaurantMealOptionId) : this(optionId, null)

}
