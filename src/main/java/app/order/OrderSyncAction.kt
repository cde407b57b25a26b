package app.order

import kotlinx.coroutines.CoroutineScope
import app.meal.RestaurantMealCustomizationId
import app.meal.RestaurantMealOptionId
import reservation.meals.ReservationMealWithCustomizations

class OrderSyncAction(
    private val viewModel: OrderViewModel,
    private val request: ReservationMealWithCustomizations
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loadMeal(request.meal)
        // Runs after loadMeal, so the seeded state gets the request's user, customizations
        // and quantity; without a state nothing is applied.
        viewModel.mutableState.value?.let { state ->
            val customizations = request.customizations.associate {
                // A repeated customization id keeps only its last options.
                it.customizationId to it.options.map { it.optionId }
                    .toSet()
            }
            val updatedState = state.copy(
                existingMealId = request.id,
                selections = customizations,
                quantity = request.quantity,
            )
            viewModel.mutableState.value = updatedState
        }
    }
}
