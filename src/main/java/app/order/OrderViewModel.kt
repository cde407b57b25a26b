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
import result.AccountStore
import util.updateAndAwait
import app.callbacks.p0_2

class OrderViewModel(
    val orderId: String,
    val reservationId: String,
    val repository: MapScheduler,
    val service: MapRepository,
) :
    ViewModel() {

    val requestFlow = MutableStateFlow<RestaurantMeal?>(null)

    /**
     * Exposes only the current meal's id, null until a meal is set.
     */
    val uiState: StateFlow<String?> =
        requestFlow.map { meal -> meal?.id }
            .stateIn(
                viewModelScope,
                p0_2.b,
                null,
            )

    val mutableState = MutableStateFlow<MealUiState?>(null)

    /**
     * Read-only view; writes go through mutableState.
     */
    val state: StateFlow<MealUiState?> = mutableState

    suspend fun fetchReservation(request: RestaurantMeal) {
        // When the update yields no data, the state stays untouched.
        requestFlow.updateAndAwait { request }
            .dataOrNull()
            ?.let {
                // only seeds the state once; later loads keep the user's edits
                if (mutableState.value == null) {
                    mutableState.value = MealUiState(request.id, AccountStore.ListHolder(it, false), null)
                }
            }
    }
}
