package app.meal

import kotlinx.serialization.Serializable

/**
 * Deprecated fields still serialize; maxSelections has no default, so input must carry it, while
 * an absent type becomes Unknown.
 */
@Serializable
data class Option(
    val customizationId: RestaurantMealCustomizationId,
    val id: RestaurantMealOptionId,
    val name: String,
    val index: Int,
    val image: String?,
    val quantity: Int,
    @Deprecated("unused")
    val maxSelections: Int,
    @Deprecated("unused")
    val type: MealOptionType = MealOptionType.Unknown,
    val upcharge: Int,
    val mealId: String?,
    val meal: Meal?,
) {
    // Single-selection option under a placeholder customization id
    constructor(
        id: RestaurantMealOptionId,
        name: String,
        index: Int,
    ) : this(
        customizationId = RestaurantMealCustomizationId("id"),
        id = id,
        name = name,
        index = index,
        image = null,
        quantity = 1,
        maxSelections = 1,
        type = MealOptionType.Option,
        upcharge = 0,
        mealId = null,
        meal = null,
    )

    /**
     * Empty companion lets extensions be declared as Option.name.
     */
    companion object
}
