package theme

import androidx.lifecycle.ViewModel
import app.common.AppUtils
import app.meal.RestaurantMeal
import app.meal.RestaurantMealWithCustomizations
import app.model.restaurants.Restaurant
import app.reservation.CreateDraftReservationRequest
import app.reservation.CreateDraftReservationResponse
import app.reservation.MapRepository
import app.resource.Loading
import app.resource.Resource
import app.restaurant.catalog.MapScheduler
import app.restaurant.catalog.RestaurantAvailabilityResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * The view-restaurant screen's state: the restaurant (the one handed over shows at once, then the
 * fresh copy), its menu page by page, one meal's details, the availability of the chosen day, and
 * the draft reservation the reserve action creates.
 */
class ThemeEntry(
    val restaurantId: String,
    initialRestaurantData: Restaurant?,
    val repository: MapScheduler,
    val reservations: MapRepository,
) : ViewModel() {
    val restaurant = MutableStateFlow<Resource<Restaurant>?>(initialRestaurantData?.let { Loading(it) })
    val menu = MutableStateFlow<Resource<List<RestaurantMeal>>?>(null)
    val menuComplete = MutableStateFlow(false)
    val date = MutableStateFlow(Clock.System.now())
    val availability = MutableStateFlow<Resource<RestaurantAvailabilityResponse>?>(null)
    val meal = MutableStateFlow<Resource<RestaurantMealWithCustomizations>?>(null)
    val draft = MutableStateFlow<Resource<CreateDraftReservationResponse>?>(null)

    suspend fun load() = coroutineScope {
        launch { refresh() }
        launch { loadMenu() }
        launch { loadAvailability() }
    }

    suspend fun refresh() = AppUtils.updateAndAwait(restaurant) { repository.fetchCuisines(restaurantId) }

    /** Loads the next menu page, from the offset of the meals loaded so far; an empty page ends the menu. */
    suspend fun loadMenu() {
        if (menuComplete.value || menu.value?.isLoading() == true) return
        val loaded = menu.value?.data.orEmpty()
        AppUtils.updateAndAwait(menu) {
            val page = repository.fetchPage(restaurantId, loaded.size)
            if (page.isEmpty()) menuComplete.value = true
            loaded + page
        }
    }

    suspend fun selectDate(day: Instant) {
        date.value = day
        loadAvailability()
    }

    suspend fun loadAvailability() = AppUtils.updateAndAwait(availability) { repository.fetchSection(restaurantId, date.value) }

    suspend fun selectMeal(mealId: String) = AppUtils.updateAndAwait(meal) { repository.fetchRestaurantInfo(restaurantId, mealId) }

    fun clearMeal() {
        meal.value = null
    }

    /** Creates the draft reservation that the create-reservation screen opens with. */
    suspend fun reserve() = AppUtils.updateAndAwait(draft) { reservations.createDraftReservation(restaurantId, CreateDraftReservationRequest()) }
}
