/*
 * Option types travel as "option" and "meal"; Unknown keeps its own name, and the two aliases name
 * the same enum.
 */
package app.meal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("run.letseat.app.model.restaurants.meals.RestaurantMealCustomization.OptionType")
enum class OptionType {
    @SerialName("option")
    Option,
    @SerialName("meal")
    Meal,
    Unknown,
}

typealias MealOptionType = OptionType

typealias CustomizationOptionType = OptionType
