/*
 * Models one customization chosen for a reservation meal, with its ordered options, and serializes
 * through ReservationMealCustomizationSerializer. The short constructor fills in a fixed "mock" id
 * and the Option type, so callers give only the meal, the source restaurant customization and the
 * options. The companion builds a sample from the cheese restaurant customization. Each cheese
 * option becomes a ReservationMealOption tied to the sample meal, with its index and name carried
 * over.
 */
package reservation.meals

import app.meal.CustomizationOptionType
import app.meal.RestaurantMealCustomization
import app.meal.RestaurantMealCustomizationId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ReservationMealCustomizationSerializer::class)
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
     * Every instance built here shares the id "mock" and type Option, so two built from equal
     * arguments compare equal as data classes.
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

    typealias Option = ReservationMealOption

    companion object {
        // Element serializers by index; only type and options need one of their own
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null, null, null, null, null, CustomizationOptionType.serializer(), ListSerializer(Option.serializer())
        )

        val mockCustomization = ReservationMealCustomization(
            mealId = ReservationMeal.sample.id,
            customizationId = RestaurantMealCustomization.cheese.id,
            index = RestaurantMealCustomization.cheese.index,
            name = RestaurantMealCustomization.cheese.name,
            options = RestaurantMealCustomization.cheese.options.map { option ->
                ReservationMealOption(
                    id = option.id.id,
                    mealId = ReservationMeal.sample.id,
                    optionId = option.id,
                    index = option.index,
                    name = option.name,
                )
            }
        )
    }
}
