package app.search

import app.resource.Resource
import app.restaurant.catalog.MinuteFormat

/** The restaurants picked for a suggestion and the last submission; submitting needs at least one. */
data class SearchUiState(
    val selected: List<MinuteFormat> = emptyList(),
    val submitState: Resource<Unit>? = null,
) {
    val canSubmit: Boolean
        get() = selected.isNotEmpty() && submitState?.isLoading() != true
}
