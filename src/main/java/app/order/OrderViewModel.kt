package app.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.restaurant.catalog.MapScheduler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.meal.RestaurantMeal
import app.reservation.MapRepository
import androidx.compose.runtime.mutableStateOf
import app.account.menu.MealHandlerReference
import app.account.menu.OptionSelectionHandler
import app.meal.Option
import app.meal.RestaurantMealCustomization
import app.common.AppUtils.Companion.runResourceRequest
import app.common.AppUtils.Companion.updateAndAwait
import app.meal.RestaurantMealWithCustomizations
import app.resource.ListHolder
import app.resource.Resource
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch
import reservation.meals.ReservationMealWithCustomizations

class OrderViewModel(
    val orderId: String,
    val reservationId: String,
    val repository: MapScheduler,
    val service: MapRepository,
) :
    ViewModel() {

    val mealFlow = MutableStateFlow<Resource<RestaurantMealWithCustomizations>?>(null)

    /**
     * Exposes only the current meal's id, null until a meal is set.
     */
    val mealId: StateFlow<String?> =
        mealFlow.map { meal -> meal?.data?.id?.id }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                null,
            )

    val mutableState = MutableStateFlow<MealUiState?>(null)

    /**
     * Read-only view; writes go through mutableState.
     */
    val state: StateFlow<MealUiState?> = mutableState

    suspend fun loadMeal(meal: RestaurantMeal) {
        // When the update yields no data, the state stays untouched.
        updateAndAwait(mealFlow) { repository.fetchRestaurantInfo(meal.restaurantId.id, meal.id.id) }
            .dataOrNull()
            ?.let {
                // only seeds the state once; later loads keep the user's edits
                if (mutableState.value == null) {
                    mutableState.value = MealUiState(meal.id, ListHolder(it, false), null)
                }
            }
    }

    /** The member's meal being edited in the open sheet (null for a new meal), and the menu meal the sheet is open for. */
    val selectedMeal = mutableStateOf<ReservationMealWithCustomizations?>(null)
    val selectedMenuMeal = mutableStateOf<RestaurantMeal?>(null)

    fun onNewMealSelected(meal: RestaurantMeal) {
        MealHandlerReference(this, 0)(meal)
    }

    fun onEditPreexistingMeal(meal: ReservationMealWithCustomizations) {
        MealHandlerReference(this, 1)(meal)
    }

    fun onQuantityUpdate(quantity: Int) {
        MealHandlerReference(this, 2)(quantity)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun submitMealAddition(): Any? = (MealHandlerReference(this, 3) as suspend () -> Any?)()

    /** Sends the meal of [state]: added to the order when it is new, else replacing the meal it edits. */
    suspend fun submitMeal(meal: RestaurantMealWithCustomizations, state: MealUiState): ReservationMealWithCustomizations =
        FetchOrderResult(state, meal, this)()

    /** Starts over with no meal loaded. */
    fun clearMeal(mealId: Any?) {
        mealFlow.value = null
        mutableState.value = null
    }

    /** Opens the sheet for [meal] from the menu, or for the member's meal [existing]. */
    fun selectMeal(meal: RestaurantMeal?, existing: ReservationMealWithCustomizations?) {
        clearMeal(null)
        selectedMeal.value = existing
        selectedMenuMeal.value = meal ?: existing?.meal
        if (existing != null) onEditPreexistingMeal(existing) else if (meal != null) onNewMealSelected(meal)
    }

    /** The result of the last add or update of the open meal: a Failure shows its message. */
    val lastSubmit = mutableStateOf<Resource<Any?>?>(null)

    fun onOptionSelected(customization: RestaurantMealCustomization, option: Option) {
        OptionSelectionHandler(2, this, OrderViewModel::class.java, "onOptionSelected", "onOptionSelected(Lrun/letseat/app/model/restaurants/meals/RestaurantMealCustomization;Lrun/letseat/app/model/restaurants/meals/Option;)V", 0)(customization, option)
    }
}
