/*
 * Keeps the restaurant-suggestion screen's state in StateFlows. search() runs one place search at
 * a time and writes LoadEmpty and then the places or a failure into results. select() adds a place
 * to state.selected only after its coordinates load, and puts any failure message into error;
 * remove() takes a place out again. submit() posts the picked place IDs and, on success, resets
 * the whole state.
 */
package download

import E8.LocationRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resource.Async
import app.resource.Failure
import app.resource.ListHolder
import app.resource.LoadEmpty
import app.resource.LoadFailure
import app.resource.Loading
import app.resource.Success
import app.restaurant.catalog.MinuteFormat
import app.restaurant.catalog.NewsEntry
import app.restaurant.catalog.PostRequest
import app.restaurant.catalog.TagEntry
import app.search.SearchUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Suggest restaurants: searches places by name, keeps the picked ones (a pick is checked by
 * looking up where it is) and sends them.
 */
class DownloadEntry internal constructor(
    private val locations: LocationRepository,
    private val suggestions: NewsEntry,
    private val places: TagEntry,
) : ViewModel() {
    val query = MutableStateFlow("")
    val results = MutableStateFlow<Async>(ListHolder(null))
    val state = MutableStateFlow(SearchUiState())
    val error = MutableStateFlow<String?>(null)
    private var searching: Job? = null

    fun search(text: String) {
        query.value = text
        // Cancels the earlier search so a slower older request cannot overwrite newer results; a
        // blank query then clears results without launching anything.
        searching?.cancel()
        if (text.isBlank()) {
            results.value = ListHolder(null)
            return
        }
        // The job is kept so the next call to search can cancel it.
        searching = viewModelScope.launch {
            results.value = LoadEmpty
            // Any exception from searchRestaurants becomes LoadFailure(null, e), which stays in
            // results until the next search.
            results.value = try {
                ListHolder(places.searchRestaurants(text))
            } catch (e: Exception) {
                LoadFailure(null, e)
            }
        }
    }

    fun select(place: Any?) {
        place as MinuteFormat
        // Duplicates are matched by placeId, so a place that is already picked returns at once
        // without a coordinates request.
        if (state.value.selected.any { it.placeId == place.placeId }) return
        viewModelScope.launch {
            try {
                // The coordinates are not kept; the place is added only if this lookup returns
                // normally, otherwise error holds the exception's message.
                places.fetchCoordinates(place)
                error.value = null
                // Adding a place also clears submitState, so an earlier Success or Failure no
                // longer shows.
                state.update { it.copy(selected = it.selected + place, submitState = null) }
            } catch (e: Exception) {
                error.value = e.message
            }
        }
    }

    fun remove(place: Any?) {
        // Filters by equality with the passed object, unlike select, which compares placeId.
        state.update { current -> current.copy(selected = current.selected.filter { it != place }) }
    }

    /**
     * Returns false with no request when nothing is picked; it returns true only after suggest
     * returns normally.
     */
    suspend fun submit(): Boolean {
        val picked = state.value.selected
        if (picked.isEmpty()) return false
        state.update { it.copy(submitState = Loading(null)) }
        return try {
            suggestions.suggest(PostRequest(picked.map { it.placeId }))
            // Success replaces the whole state with a fresh SearchUiState, which empties the
            // picked places and keeps Success in submitState.
            state.value = SearchUiState(submitState = Success(Unit))
            true
        } catch (e: Exception) {
            // On failure the picked places stay selected and submitState holds Failure(null, e).
            state.update { it.copy(submitState = Failure(null, e)) }
            false
        }
    }
}
