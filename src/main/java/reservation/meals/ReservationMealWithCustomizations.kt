/*
 * Joins a reservation meal's order fields with the full restaurant meal and its chosen
 * customizations, serialized by ReservationMealWithCustomizationsSerializer. The secondary
 * constructor copies each order field from a ReservationMeal and takes the restaurant meal and
 * customizations as passed. The companion's serializers array is read by position in the
 * serializer, so its entries must follow the element order.
 */
package reservation.meals

import app.meal.RestaurantMeal
import app.meal.RestaurantMealId
import app.restaurant.catalog.MealType
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import reservations.ReservationOrderId

@Serializable(with = ReservationMealWithCustomizationsSerializer::class)
data class ReservationMealWithCustomizations(
    val id: ReservationMealId,
    val reservationOrderId: ReservationOrderId,
    val restaurantMealId: RestaurantMealId,
    val quantity: Int,
    val comments: String?,
    val bringImmediately: Boolean,
    val mealType: MealType,
    val completed: Boolean,
    val completedAt: Instant?,
    val meal: RestaurantMeal,
    val customizations: List<ReservationMealCustomization>,
) {
    /**
     * restaurantMealId comes from meal while the restaurant meal is taken as passed, so the two
     * agree only when the caller pairs them.
     */
    constructor(
        meal: ReservationMeal,
        restaurantMeal: RestaurantMeal,
        customizations: List<ReservationMealCustomization>
    ) : this(
        id = meal.id,
        reservationOrderId = meal.reservationOrderId,
        restaurantMealId = meal.restaurantMealId,
        quantity = meal.quantity,
        comments = meal.comments,
        bringImmediately = meal.bringImmediately,
        mealType = meal.mealType,
        completed = meal.completed,
        completedAt = meal.completedAt,
        meal = restaurantMeal,
        customizations = customizations
    )

    companion object {
        // Element serializers by index; only mealType and customizations need one of their own
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null, null, null, null, null, null, MealType.serializer(), null, null, null,
            ListSerializer(ReservationMealCustomization.serializer())
        )

        // Sample pairing ReservationMeal.sample with the cheeseburger restaurant meal and the
        // single mock customization.
        val mockMeal = ReservationMealWithCustomizations(
            meal = ReservationMeal.sample,
            restaurantMeal = RestaurantMeal.cheeseburger,
            customizations = listOf(ReservationMealCustomization.mockCustomization)
        )
    }
}
