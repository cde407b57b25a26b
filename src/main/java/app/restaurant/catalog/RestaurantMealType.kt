/*
 * Meal categories, each decoded from its lowercase name.
 */
package app.restaurant.catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("run.letseat.app.service.net.RestaurantMealType")
enum class RestaurantMealType {
    @SerialName("appetizer")
    Appetizer,
    @SerialName("entree")
    Entree,
    @SerialName("dessert")
    Dessert,
    @SerialName("drink")
    Drink,
    @SerialName("side")
    Side,
    @SerialName("soup")
    Soup,
    @SerialName("salad")
    Salad,
    Unknown,
}

typealias MealType = RestaurantMealType
