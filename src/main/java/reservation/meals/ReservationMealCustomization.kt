package reservation.meals

import app.meal.CustomizationOptionType
import app.meal.RestaurantMealCustomization
import app.meal.RestaurantMealCustomizationId
import kotlinx.serialization.Serializable

@Serializable
data class ReservationMealCustomization(
    val id: ReservationMealCustomizationId,
    val mealId: ReservationMealId,
    val customizationId: RestaurantMealCustomizationId,
    val index: Int,
    val name: String,
    val type: CustomizationOptionType,
    val options: List<ReservationMealOption>
) {
    /**
     * This constructor fixes id to ReservationMealCustomizationId("mock") and type to
     * CustomizationOptionType.Option, whatever the options contain.
     */
    constructor(
        mealId: ReservationMealId,
        customizationId: RestaurantMealCustomizationId,
        index: Int,
        name: String,
        options: List<ReservationMealOption>
    ) : this(
        id = ReservationMealCustomizationId("mock"),
        mealId = mealId,
        customizationId = customizationId,
        index = index,
        name = name,
        type = CustomizationOptionType.Option,
        options = options
    )

    companion object {
        // Built from the cheese customization and Meal.mock. Each option takes its plain string id
        // from option.id.id and keeps the typed id as optionId.
        val mockCustomization = ReservationMealCustomization(
            mealId = Meal.mock.id,
            customizationId = RestaurantMealCustomization.cheeseCustomization.id,
            index = RestaurantMealCustomization.cheeseCustomization.index,
            name = RestaurantMealCustomization.cheeseCustomization.name,
            options = RestaurantMealCustomization.cheeseCustomization.options.map { option ->
                ReservationMealOption(
                    id = option.id.id,
                    mealId = Meal.mock.id,
                    optionId = option.id,
                    index = option.index,
                    name = option.name,
                )
            }
        )
    }
}
