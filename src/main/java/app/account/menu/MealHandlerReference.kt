/*
 * Wraps an OrderViewModel as a one-argument function reference whose kind picks the handler: 0
 * selects a new meal, 1 edits an existing one, 2 sets the quantity and 3 submits. The superclass
 * gets the view model as bound receiver plus the name and JVM signature for that kind. invoke
 * casts its argument to what that handler needs, then acts on the view model's mutable state or
 * launches work in its scope.
 */
package app.account.menu

import androidx.lifecycle.viewModelScope
import app.account.Failure
import app.common.AppUtils.Companion.runResourceRequest
import app.meal.RestaurantMealWithCustomizations
import app.meal.RestaurantMeal
import app.order.OrderViewModel
import app.order.PendingOrderLoader
import app.order.OrderSyncAction as PreexistingMealLoader
import kotlinx.coroutines.launch
import reservation.meals.ReservationMealWithCustomizations
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.ranges.coerceIn

class MealHandlerReference(viewModel: OrderViewModel, private val kind: Int) : FunctionReferenceImpl(
    1,
    viewModel,
    OrderViewModel::class.java,
    when (kind) {
        1 -> "onEditPreexistingMeal"
        2 -> "onQuantityUpdate"
        3 -> "submitMealAddition"
        else -> "onNewMealSelected"
    },
    when (kind) {
        1 -> "onEditPreexistingMeal(Lrun/letseat/app/model/reservations/meals/ReservationMealWithCustomizations;)V"
        2 -> "onQuantityUpdate(I)V"
        3 -> "submitMealAddition(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
        else -> "onNewMealSelected(Lrun/letseat/app/model/restaurants/meals/RestaurantMeal;)V"
    },
    0
), Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        val viewModel = receiver as OrderViewModel
        return when (kind) {
            // Kinds 0 and 1 return Unit at once, and the loader runs afterwards in the view
            // model's coroutine scope.
            0 -> { val meal = p as RestaurantMeal; viewModel.viewModelScope.launch { PendingOrderLoader(viewModel, meal)(this) }; Unit }
            1 -> { val meal = p as ReservationMealWithCustomizations; viewModel.viewModelScope.launch { PreexistingMealLoader(viewModel, meal)(this) }; Unit }
            // The quantity is clamped to 1..16, so 0 becomes 1 and 20 becomes 16; with no state
            // yet, nothing is written.
            2 -> { val quantity = (p as Number).toInt().coerceIn(1, 16); viewModel.mutableState.value?.let { viewModel.mutableState.value = it.copy(quantity = quantity) }; Unit }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = p as Continuation<Any?>
                // Missing state or a missing meal gives a Failure value instead of an exception,
                // and no submit request is made.
                val state = viewModel.mutableState.value ?: return@invoke Failure("Missing data")
                val meal = state.meal.dataOrNull() as RestaurantMealWithCustomizations? ?: return@invoke Failure("Meal is not available")
                when {
                    // The state must be valid before submitting; otherwise a Failure is returned
                    // in place of the request result.
                    !state.valid -> Failure("Required information is missing or invalid")
                    else -> {
                        // The request runs through runResourceRequest with the loaded meal and the
                        // whole current state.
                        val submit: suspend () -> Any? = { runResourceRequest { viewModel.submitMeal(meal, state) } }
                        // A suspend function reference receives the caller's continuation as its argument.
                        @Suppress("UNCHECKED_CAST")
                        (submit as (Continuation<Any?>) -> Any?)(continuation)
                    }
                }
            }
        }
    }
}
