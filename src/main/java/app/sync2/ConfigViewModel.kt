/*
 * Holds the state of a reservation screen: the reservation, its guests, the members' meal
 * selections, the subtotal and a pending submission. Each piece lives in a private
 * MutableStateFlow of a resource and is exposed as a StateFlow of Async through toAsync. Loading
 * starts as soon as the view model is built, through SyncAllLambda in viewModelScope. The guest
 * list shown on screen combines the syncing ids, the guests, the reservation and the signed-in
 * user. Actions such as inviting and submitting call the repository first and then reload the
 * affected flows.
 */
package app.sync2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.common.AppUtils
import app.common.AppUtils.Companion.stateInViewModel
import app.common.AppUtils.Companion.toAsync
import app.employee.Reservation
import app.employee.ReservationState
import app.order.ReservationGuest
import app.reservation.GetReservationSubtotalResponse
import app.reservation.InviteReservationGuestRequest
import app.reservation.MapRepository
import app.reservation.edit.InviteMemberType
import app.reservation.ReservationOrderMealSelections
import app.reservation.UpdateReservationStateRequest as RequestOptions
import app.resource.Async
import app.resource.Loading as EmptyResource
import app.resource.Resource as ItemEvent
import app.resource.Success as LoadingResource
import app.state.ObservableMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import reservations.ReservationGuestWithOwner
import reservations.ReservationOrderId
import reservations.ReservationWithInviteStatus
import java.util.HashMap

class ConfigViewModel(
    val initialReservation: Reservation,
    val repository: MapRepository,
    private val authRepository: AuthRepository
) : ViewModel() {
    /**
     * Starts as Loading with no data, so observers see a loading state before the first fetch
     * finishes.
     */
    private val _reservation = MutableStateFlow<ItemEvent<ReservationWithInviteStatus?>>(EmptyResource(null))
    /**
     * Keyed by ReservationOrderId and filled only by updateItemMap.
     */
    private val itemMap = ObservableMap(HashMap(emptyMap<Any?, Any?>()))
    /**
     * Holds the ids that are currently syncing and is changed only through updateState.
     */
    private val syncState = MutableStateFlow(SyncState())
    private val _guests = MutableStateFlow<ItemEvent<List<ReservationGuestWithOwner>>>(EmptyResource(null))
    val guests: StateFlow<Async> = _guests.map { it.toAsync() }.stateInViewModel()
    private val reservationFlow = ReservationKind<Reservation>(_reservation, this, 0)
    private val mergeSlots = MergeResultsLambda(this)
    /**
     * Each syncing id becomes a key mapped to true, and the result is merged by MergeResultsLambda
     * with the guests, the reservation and the current user. Any of these emitting recomputes the
     * list.
     */
    val currentGuestList: StateFlow<Async> =
        combine(syncState.map { it.syncingIds.associateWith { true } }, _guests, reservationFlow, authRepository.userFlow, mergeSlots::invoke)
            .stateInViewModel()
    val currentUserGuest = ReservationKind<Async>(guests, this, 1).stateInViewModel()
    private val _memberOrderSelections = MutableStateFlow<ItemEvent<List<ReservationOrderMealSelections>>>(EmptyResource(null))
    /**
     * Recomputed whenever either the orders or the guests emit, so the joined list reflects the
     * latest of both.
     */
    val memberOrderSelections: StateFlow<Async> =
        combine(_memberOrderSelections, _guests) { orders, guests -> ReservationGuest.join(orders, guests).toAsync() }
            .stateInViewModel()
    private val _subtotal = MutableStateFlow<ItemEvent<GetReservationSubtotalResponse>>(EmptyResource(null))
    val subtotal: StateFlow<Async> = _subtotal.map { it.toAsync() }.stateInViewModel()
    private val _submission = MutableStateFlow<ItemEvent<Reservation>?>(null)
    /**
     * Unlike the other flows, the initial value is null and nothing is shared while no one
     * subscribes, so null means no submission is under way.
     */
    val submission: StateFlow<Async?> = _submission.map { it?.toAsync() }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    val reservation: StateFlow<Async> = _reservation.map { it.toAsync() }.stateInViewModel()

    /**
     * Loading begins at construction, so the screen never has to trigger the first fetch.
     */
    init {
        startLoading()
    }

    /**
     * The currentGuestList state must be an AccountStore. A null item list changes nothing, non-OrderItem
     * entries are skipped, and a repeated order id keeps the last mapped value.
     */
    fun updateItemMap(function: (Any?) -> Any?) {
        val items = currentGuestList.value.items() as List<*>?
        if (items != null) {
            for (item in items) {
                if (item is OrderItem) {
                    itemMap.put(
                        ReservationOrderId(item.orderId()),
                        function(item)
                    )
                }
            }
        }
    }

    /**
     * _guests must hold an ItemEvent here; its data list may be null.
     */
    suspend fun refreshItems(function: suspend () -> Any? = EmptySyncLambda()::invoke) {
        val currentGuests = _guests.value.data()
        // The guests already held are passed along with the flow, and the given function runs
        // wrapped in RetryOnIoLambda.
        AppUtils.loadAndAwait(_guests, currentGuests) { RetryOnIoLambda(function, this).invoke() }
    }

    fun startLoading() {
        viewModelScope.launch { SyncAllLambda(this@ConfigViewModel).invoke(this) }
    }

    /**
     * Sets the reservation state to Submitted. Inside the same update it reloads the reservation
     * and then the guests, so both are current once the call returns. It returns the reservation
     * resource, which editOrder reads.
     */
    suspend fun clearSelection(): Any? {
        val result = AppUtils.updateAndAwait(_submission) {
            val value = repository.updateReservationState(initialReservation.restaurantId.id, initialReservation.id.id, RequestOptions(ReservationState.Submitted))
            AppUtils.reloadAndAwait(_reservation) { FetchTypeLambda(this).invoke() }
            refreshItems()
            value
        }
        val state = _submission.value
        // A successful submission is reset to null so the submission flow goes back to idle. Any
        // other result stays visible to observers.
        if (state is LoadingResource) {
            _submission.value = null
        }
        return _reservation.value
    }

    val session: AuthRepository get() = authRepository
    internal val memberOrdersResource get() = _memberOrderSelections
    internal val reservationResource get() = _reservation
    internal val subtotalResource get() = _subtotal

    /** The submitted reservation, until the screen has shown its confirmation. */
    val confirmation = MutableStateFlow<ReservationWithInviteStatus?>(null)

    /**
     * MutableStateFlow.update retries the transform on contention, so concurrent changes to the
     * syncing ids are not lost.
     */
    fun updateState(transform: (SyncState) -> SyncState) = syncState.update(transform)

    /** Removes the member or guest of [slot] from the party. */
    fun selectGuest(slot: Any?) {
        if (slot is SyncRequest) viewModelScope.launch {
            SyncPrefsLambda(this@ConfigViewModel, slot)(this)
            LoadOptionsLambda(this@ConfigViewModel)(this)
        }
    }

    /** Submits the reservation; once it is submitted, [confirmation] holds it. */
    fun editOrder(selection: Any?) {
        viewModelScope.launch {
            // Relies on clearSelection returning a resource. The confirmation is set only when the
            // reloaded reservation is in the Submitted state.
            val details = (clearSelection() as ItemEvent<*>).data() as ReservationWithInviteStatus?
            if (details?.reservation?.state == ReservationState.Submitted) confirmation.value = details
        }
    }

    suspend fun inviteMember(type: InviteMemberType) {
        // A member is invited by their own user id with no name. A guest is invited under the
        // signed-in user's id with the guest's name, and the !! throws if no user is signed in.
        val request = when (type) {
            is InviteMemberType.Member -> InviteReservationGuestRequest(type.user.id, null)
            is InviteMemberType.Guest -> InviteReservationGuestRequest(authRepository.userFlow.value!!.id, type.name)
        }
        // The invite runs as the load function of refreshItems for the guests flow.
        refreshItems { repository.inviteMember(initialReservation.id.id, request) }
        // Once the invite has returned, the loads of the orders and the subtotal are launched in
        // viewModelScope.
        LoadItemsLambda(this)(viewModelScope)
        LoadOptionsLambda(this)(viewModelScope)
    }

    /** A member's meals changed on the meals screen: their orders and the subtotal are reloaded. */
    fun onResultReceived(result: Any?) {
        viewModelScope.launch {
            LoadItemsLambda(this@ConfigViewModel)(this)
            LoadOptionsLambda(this@ConfigViewModel)(this)
        }
    }

    /**
     * Cancelling the meals screen needs no reload, so nothing happens.
     */
    fun onResultCancelled() {
    }
}
