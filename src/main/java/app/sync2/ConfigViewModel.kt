package app.sync2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.callbacks.CombinedFlow
import app.callbacks.SharingPolicy
import app.callbacks.StateFlowFactory
import app.callbacks.StateHolder
import app.collections.EmptyMap
import app.common.AppUtils
import app.coroutines.CoroutineBridge
import app.employee.Reservation
import app.flows.FlowLambda
import app.reservation.MapRepository
import app.reservation.MapRepositoryImpl
import app.reservation.RequestOptions
import app.resource.AccountStore
import app.resource.EmptyResource
import app.resource.ItemEvent
import app.resource.LoadingResource
import app.state.ObservableMap
import app.transform.CombineTransform
import app.ui.ButtonBar
import app.ui.picker.FlowCombiner
import reservations.ReservationOrderId
import java.util.HashMap

class ConfigViewModel(
    val config: Reservation,
    private val repository: MapRepository,
    private val settings: AuthRepository
) : ViewModel() {
    private val _response = StateFlowFactory.create(EmptyResource(null))
    private val itemMap = ObservableMap(HashMap(EmptyMap))
    private val _LoginUiState0 = StateFlowFactory.create(EmptyResource(null))
    val reservationId: StateHolder = AppUtils.createStateFlowHolder(this, FlowLambda(_LoginUiState0, 5), null, 6)
    private val responseFlow = ReservationKind(_response, this, 0)
    private val loginPhoneFlow = IdleState(this, null)
    val response: StateHolder = AppUtils.createStateFlowHolder(
        this,
        FlowCombiner(1, arrayOf(itemMap, _LoginUiState0, responseFlow, settings.userFlow), loginPhoneFlow),
        null,
        6
    )
    val _RechargeUiState = AppUtils.createStateFlowHolder(this, ReservationKind(reservationId, this, 1), null, 6)
    private val _pendingState = StateFlowFactory.create(EmptyResource(null))
    val pendingState: StateHolder = AppUtils.createStateFlowHolder(
        this,
        CombinedFlow(_pendingState, _LoginUiState0, CombineTransform(3, null)),
        null,
        6
    )
    private val _detailState = StateFlowFactory.create(EmptyResource(null))
    val detailState: StateHolder = AppUtils.createStateFlowHolder(this, FlowLambda(_detailState, 6), null, 6)
    private val _selectedItem = StateFlowFactory.create(null)
    /**
     * Unlike the other holders, this one is shared directly in viewModelScope with the default
     * sharing policy.
     */
    private val selectedItemId = ButtonBar.toStateHolder(
        FlowLambda(_selectedItem, 7),
        viewModelScope,
        SharingPolicy.DEFAULT,
        null
    )
    val responseState: StateHolder = AppUtils.createStateFlowHolder(this, FlowLambda(_response, 8), null, 6)

    /**
     * This runs after every property initializer above, so loading starts only once all the flows
     * exist.
     */
    init {
        startLoading()
    }

    /**
     * The response state must be an AccountStore. A null item list changes nothing, non-OrderItem
     * entries are skipped, and a repeated order id keeps the last mapped value.
     */
    fun updateItemMap(function: (Any?) -> Any?) {
        val items = (response.state.value as AccountStore).items() as List<*>?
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
     * _LoginUiState0 must hold an ItemEvent here; its data list may be null.
     */
    suspend fun refreshItems(function: (Any?) -> Any? = CustomizationType(1, null)) {
        val accountId = (_LoginUiState0.value as ItemEvent).data() as List<*>?
        AppUtils.setStateAndAwait(_LoginUiState0, accountId, Alignment(function, this, null))
    }

    fun startLoading() {
        CoroutineBridge.launch(viewModelScope, null, 0, OnboardingDefaults(this, null), 3)
    }

    suspend fun clearSelection(): Any? {
        val result = AppUtils.updateAndAwait(_selectedItem) {
            // The cast requires repository to be a MapRepositoryImpl; any other MapRepository
            // fails here.
            val value = (repository as MapRepositoryImpl).createReservation(config.restaurantId, config.id, RequestOptions())
            AppUtils.updateWithCurrentValue(_response, ButtonLambdas(this, null))
            refreshItems()
            value
        }
        val state = _selectedItem.value
        // Only a selection still in LoadingResource is reset to null; any other result is kept.
        if (state is LoadingResource) {
            _selectedItem.setState(null)
        }
        // This returns the current response state, not the reservation created inside the update.
        return _response.value
    }
}
