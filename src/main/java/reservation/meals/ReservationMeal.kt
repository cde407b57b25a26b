/*
 * Holds one meal line of a reservation order. Serialization goes through
 * ReservationMealSerializer, which takes mealType's serializer from this companion's
 * childSerializers array by element position.
 */
package reservation.meals

import app.restaurant.catalog.MealType
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.meal.Meal
import app.meal.RestaurantMealId
import reservations.ReservationOrder
import reservations.ReservationOrderId

@Serializable(with = ReservationMealSerializer::class)
data class ReservationMeal(
	val id: ReservationMealId,
	val reservationOrderId: ReservationOrderId,
	val restaurantMealId: RestaurantMealId,
	val quantity: Int,
	val comments: String?,
	val bringImmediately: Boolean,
	val mealType: MealType,
	val completed: Boolean,
	val completedAt: Instant?,
) {
	/**
	 * Builds a meal from an order, a meal and a type only. Every other field is fixed: id "mock",
	 * quantity 1, comment text "Comments", not brought immediately and not completed.
	 */
	constructor(reservationOrderId: ReservationOrderId, restaurantMealId: RestaurantMealId, mealType: MealType) : this(
		id = ReservationMealId("mock"),
		reservationOrderId = reservationOrderId,
		restaurantMealId = restaurantMealId,
		quantity = 1,
		comments = "Comments",
		bringImmediately = false,
		mealType = mealType,
		completed = false,
		completedAt = null,
	)
	
	/**
	 * Positions in childSerializers match the serializer's element indices, so mealType's entry
	 * must stay at index 6.
	 */
	companion object {
		// element serializers that are not fixed objects; only mealType has one
		val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, null, null, null, MealType.serializer(), null, null)
		
		val sample = ReservationMeal(ReservationOrder.MOCK.id, Meal.cheeseburger.id, Meal.cheeseburger.type)
	}
}
