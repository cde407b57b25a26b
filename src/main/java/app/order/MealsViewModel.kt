package app.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import app.common.AppUtils.Companion.stateInViewModel
import app.common.AppUtils.Companion.toAsync
import app.meal.RestaurantMeal
import app.reservation.MapRepository
import app.reservation.ReservationOrderMealSelections
import app.resource.Async
import app.resource.Failure
import app.resource.ListHolder
import app.resource.LoadEmpty
import app.resource.LoadFailure
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.restaurant.catalog.MapScheduler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.launch
import reservation.meals.ReservationMealWithCustomizations
import reservations.ReservationGuestWithOwner
import reservations.ReservationOrderId

/**
 * The meals screen's view model for order [orderId] of reservation [reservationId]: the restaurant's
 * menu, the order's meals with their count and subtotal, and the member the order belongs to.
 */
class MealsViewModel(
    val orderId: String,
    val reservationId: String,
    val restaurantId: String,
    val repository: MapScheduler,
    val service: MapRepository,
) : ViewModel() {
    val id: ReservationOrderId get() = ReservationOrderId(orderId)

    /** The menu. */
    val menuState = MutableStateFlow<Resource<List<RestaurantMeal>>>(Loading(null))

    /** The meals chosen in every order of the reservation. */
    val ordersState = MutableStateFlow<Resource<List<ReservationOrderMealSelections>>>(Loading(null))

    /** The reservation's members and guests. */
    val membersState = MutableStateFlow<Resource<List<ReservationGuestWithOwner>>>(Loading(null))

    /** A meal removal being sent: the summary without that meal while it runs. */
    private val removal = MutableStateFlow<Resource<OrderSummary>?>(null)

    val menu: StateFlow<Async> = menuState.map { it.toAsync() }.stateInViewModel()

    /** This order's meals; while the list reloads the last summary stays on screen. */
    private val orderSummary = ordersState
        .map { orders -> orders.map { list -> list.find { it.orderId == id } ?: ReservationOrderMealSelections(id, emptyList()) }.toAsync() }
        .runningFold(LoadEmpty as Async) { previous, list -> OrderSummaryMapper(this, 0)(previous, list) as Async }

    val summary: StateFlow<Async> = combine(orderSummary, removal) { summary, removing ->
        if (removing == null) summary else OrderSummaryMapper(this, 1)(removing, summary) as Async
    }.stateInViewModel()

    /** The party entry this order belongs to. */
    val member: StateFlow<Async> =
        membersState.map { members -> members.map { list -> list.find { it.member.id == id } }.toAsync() }.stateInViewModel()

    init {
        viewModelScope.launch { reset() }
    }

    /** Loads the menu, the orders and the members again, in parallel. */
    suspend fun reset() {
        coroutineScope {
            launch { ReloadMenuAction(this@MealsViewModel)(this) }
            launch { ReloadOrdersAction(this@MealsViewModel)(this) }
            launch { ReloadMembersAction(this@MealsViewModel)(this) }
        }
    }

    /** A meal was added, changed or removed: the orders are loaded again. */
    suspend fun submit() {
        ReloadOrdersAction(this)(viewModelScope)
    }

    fun complete() {
        viewModelScope.launch { submit() }
    }

    fun enqueueSync(summary: OrderSummary): OrderSummary = summary

    /** The summary of a running removal over the order list: the removal's summary until it ends. */
    fun applyOrderList(resource: Resource<OrderSummary>, list: Async): Async = when (resource) {
        is Loading -> resource.data?.let { ListHolder(it, true) } ?: list
        is Success -> list
        is Failure -> LoadFailure(list.currentData(), resource.throwable)
    }

    /** Removes [meal] from the order. */
    suspend fun removeMeal(meal: ReservationMealWithCustomizations) {
        val current = summary.value.currentData() as OrderSummary?
        val without = current?.copy(
            data = current.data - meal,
            quantity = current.quantity - meal.quantity,
            subtotal = current.subtotal - meal.quantity * meal.meal.price,
        )
        removal.value = Loading(without)
        val result = AppUtils.runResourceRequest { service.deleteMeal(reservationId, orderId, meal.id.id) }
        submit()
        removal.value = if (result is Failure) Failure(without, result.throwable) else null
    }
}
