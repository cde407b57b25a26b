/*
 * Describes one meal ordered for a reservation and is serialized by
 * ReservationMealRequestSerializer. A convenience constructor builds it from a meal and the
 * options chosen for each customization.
 */
package app.reservation

import app.meal.RestaurantMealCustomizationId
import app.meal.RestaurantMealId
import app.meal.RestaurantMealOptionId
import app.meal.RestaurantMealWithCustomizations
import app.restaurant.catalog.MealType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ReservationMealRequestSerializer::class)
data class ReservationMealRequest(
    val restaurantMealId: RestaurantMealId,
    val quantity: Int,
    val comments: String?,
    val bringImmediately: Boolean,
    val mealType: MealType,
    val customizations: List<Customization>
) {
    /**
     * Each map entry becomes one Customization whose options carry no selected meal. For example,
     * {c1: {o1, o2}} yields Customization(c1, [o1, o2]), with comments null and bringImmediately
     * false.
     */
    constructor(meal: RestaurantMealWithCustomizations, quantity: Int, optionsByCustomization: Map<RestaurantMealCustomizationId, Set<RestaurantMealOptionId>>) : this(
        restaurantMealId = meal.id,
        quantity = quantity,
        comments = null,
        bringImmediately = false,
        mealType = meal.type,
        customizations = optionsByCustomization.map { (customizationId, optionIds) ->
            Customization(customizationId, optionIds.map { CustomizationOption(it) })
        }
    )

    companion object {
        // Indices follow the descriptor's element order; the serializer reads only indices 4 and 5
        // and asserts both are non-null.
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            MealType.serializer(),
            ListSerializer(Customization.Companion.serializer())
        )
    }
}
