package app.order

import app.meal.RestaurantMealCustomizationId
import app.meal.RestaurantMealId
import app.meal.RestaurantMealOptionId
import app.meal.RestaurantMealWithCustomizations
import app.reservation.ReservationMealRequest
import app.resource.Async
import reservation.meals.ReservationMealId

/**
 * The editing state of one meal on the meals screen: the meal with its customizations, the options
 * chosen per customization and the quantity. [existingMealId] is the id of the member's meal being edited,
 * null for a meal not in the order yet.
 */
data class MealUiState(
    val mealId: RestaurantMealId,
    val meal: Async,
    val existingMealId: ReservationMealId?,
    val selections: Map<RestaurantMealCustomizationId, Set<RestaurantMealOptionId>> = emptyMap(),
    val quantity: Int = 1,
) {
    /** Every customization has at least its minimum number of options chosen. */
    val valid: Boolean
        get() = (meal.dataOrNull() as RestaurantMealWithCustomizations?)?.customizations
            ?.all { (selections[it.id]?.size ?: 0) >= it.minSelections } ?: false
}

/** The request for the meal of [state]. */
fun ReservationMealRequest(meal: RestaurantMealWithCustomizations, state: MealUiState) =
    ReservationMealRequest(meal, state.quantity, state.selections)
