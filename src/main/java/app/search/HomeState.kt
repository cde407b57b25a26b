package app.search

import E8.LastLocation
import E8.LocationRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import app.common.AppUtils.Companion.toAsync
import app.resource.Loading
import app.restaurant.catalog.MapScheduler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The home screen's state: the device or chosen location, the catalog near it, and the meal and restaurant search.
 * Each new location clears the query and loads the catalog for it.
 */
class HomeState internal constructor(val repository: MapScheduler, internal val location: LocationRepository) : ViewModel() {
    /** Set to FieldError when no location can be had: the screen then asks for one. */
    val navigation = MutableStateFlow<Any?>(null)
    val query = MutableStateFlow("")
    /** Actions the screen runs for the view model, such as the location permission request. */
    val events = Channel<() -> Unit>(Channel.UNLIMITED)
    val searchFlow: StateFlow<LastLocation?> =
        location.uiState.map { ExtractValueLambda()(it) as LastLocation? }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val viewState = MutableStateFlow<ViewState>(Empty)

    init {
        viewModelScope.launch(block = CollectStateLambda())
    }

    /** Looks for the device location; without permission or a location the screen asks for one. */
    suspend fun load() = coroutineScope { HomeFlowLambda()(this) }

    /** The catalog near the current location. */
    suspend fun search() {
        viewState.value = Catalog(Loading<Any?>(null).toAsync())
        viewState.value = Catalog(AppUtils.runResourceRequest(SearchRequestLambda()).toAsync())
    }

    /** The meal and restaurant search for [text]; a blank query shows the catalog again. */
    suspend fun searchFor(text: String) {
        if (text.isBlank()) return search()
        viewState.value = Search(text, Loading<Any?>(null).toAsync())
        val result = AppUtils.runResourceRequest(QueryLambda())
        if (query.value == text) viewState.value = Search(text, result.toAsync())
    }
}
