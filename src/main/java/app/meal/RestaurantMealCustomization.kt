package app.meal

import kotlinx.serialization.Serializable

/**
 * A missing type decodes as Unknown; every other field must be present in the input.
 */
@Serializable
data class RestaurantMealCustomization(
    val mealId: RestaurantMealId,
    val id: RestaurantMealCustomizationId,
    val index: Int,
    val name: String,
    val type: CustomizationType = CustomizationType.Unknown,
    val minSelections: Int,
    val incompatibleCustomizations: List<String>,
    val options: List<Option>,
) {

    companion object {
        /**
         * Option ids derive from the names, e.g. "option_Swiss" at index 3. The customization and
         * its options all carry the placeholder id "id", so they still reference each other.
         */
        val cheese: RestaurantMealCustomization =
            RestaurantMealCustomization(
                mealId = Meal.cheeseburger.id,
                index = 0,
                name = "Cheese",
                type = CustomizationType.Single,
                minSelections = 1,
                incompatibleCustomizations = emptyList(),
                options = listOf(
                    "American",
                    "Provolone",
                    "Muenster",
                    "Swiss"
                )
                    .mapIndexed { i, it -> Option(RestaurantMealOptionId("option_${it}"), it, i) }
            )
    }

    // Uses a placeholder customization id
    constructor(
        mealId: RestaurantMealId,
        index: Int,
        name: String,
        type: CustomizationType,
        minSelections: Int,
        incompatibleCustomizations: List<String>,
        options: List<Option>
    ) : this(mealId, RestaurantMealCustomizationId("id"), index, name, type, minSelections, incompatibleCustomizations, options)

}
