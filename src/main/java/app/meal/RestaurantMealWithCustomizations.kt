/*
 * Combines a meal's own fields with its customization groups and serializes them with the
 * plugin-generated serializer. The secondary constructor copies the fields from a Meal, and the
 * companion builds a private sample cheeseburger with two groups.
 */
package app.meal

import app.model.restaurants.RestaurantId
import app.restaurant.catalog.MealType
import time.Timestamp
import kotlinx.serialization.Serializable

/**
 * Properties without defaults are required when decoding, including the nullable createdAt; only
 * type falls back to MealType.Unknown when absent.
 */
@Serializable
data class RestaurantMealWithCustomizations(
    val id: RestaurantMealId,
    val restaurantId: RestaurantId,
    val name: String,
    val description: String,
    val price: Int,
    val image: List<String>,
    val type: MealType = MealType.Unknown,
    val createdAt: Timestamp?,
    val hasCustomizations: Boolean,
    val group: List<String>,
    val customizations: List<RestaurantMealCustomization>,
) {

    companion object {
        /**
         * The sample copies Meal.cheeseburger with hasCustomizations set to true. Its groups are
         * cheese at index 0 and a Multiple "Toppings" group at index 1 with minSelections 0, so no
         * topping is required. The topping options get indexes 0 to 3 in the order Lettuce,
         * Tomato, Onion, Pickles.
         */
        private val cheeseBurger: RestaurantMealWithCustomizations =
            RestaurantMealWithCustomizations(
                meal = Meal.cheeseburger.copy(hasCustomizations = true),
                customizations = listOf(
                    RestaurantMealCustomization.cheese,
                    RestaurantMealCustomization(
                        mealId = Meal.cheeseburger.id,
                        index = 1,
                        name = "Toppings",
                        type = CustomizationType.Multiple,
                        minSelections = 0,
                        incompatibleCustomizations = listOf(),
                        options = listOf("Lettuce", "Tomato", "Onion", "Pickles")
                            .mapIndexed { i, it -> Option(RestaurantMealOptionId("option_${it}"), it, i) }
                    )
                ),

                )
    }

    /**
     * A null meal price becomes 0, and the other fields are copied unchanged. hasCustomizations
     * therefore comes from the meal's flag rather than from whether the customizations list is
     * empty.
     */
    constructor(
        meal: Meal,
        customizations: List<RestaurantMealCustomization>
    ) : this(
        id = meal.id,
        restaurantId = meal.restaurantId,
        name = meal.name,
        description = meal.description,
        price = meal.price ?: 0,
        image = meal.image,
        type = meal.type,
        createdAt = meal.createdAt,
        hasCustomizations = meal.hasCustomizations,
        group = meal.group,
        customizations = customizations,
    )
}
