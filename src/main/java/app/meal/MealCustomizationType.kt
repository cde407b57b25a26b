/*
 * Customization types travel as "single" and "multi"; Unknown keeps its own name, and
 * CustomizationType names the same enum.
 */
package app.meal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("run.letseat.app.model.restaurants.meals.RestaurantMealCustomization.MealCustomizationType")
enum class MealCustomizationType {
    @SerialName("single")
    Single,
    @SerialName("multi")
    Multiple,
    Unknown,
}

typealias CustomizationType = MealCustomizationType
