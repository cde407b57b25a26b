/*
 * Draws the body for a single display mode inside a full-size column, choosing the view by the
 * mode's type and, for Catalog and Search, by the load state the mode carries. A failed load shows
 * a retry bar that calls onClose, and an empty load shows a progress indicator. Loaded catalog
 * data goes to a lazy list built by ActionLambda, and loaded search meals go to SearchResults. The
 * Empty mode also shows progress, and Done shows the add-guest prompt.
 */
package app.guest.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.ui.ActionLambda
import app.common.AddGuestPrompt
import app.common.ButtonBar
import app.common.CatalogRetry
import app.resource.ListHolder
import app.resource.LoadEmpty
import app.resource.LoadFailure
import E8.LocationModel
import app.common.ProgressFlag
import app.common.SearchResults
import app.search.Catalog
import app.search.ViewState as DisplayMode
import app.search.Done
import app.search.Empty
import app.search.Search

class ModeContentLambda(
    private val stateHolder: LocationModel,
    private val onSelect: (Any?) -> Unit,
    private val enabled: Boolean,
    private val onRetry: () -> Unit,
    private val onAdd: () -> Unit,
    private val onClose: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, displayModeResource: DisplayMode) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            when (displayModeResource) {
                is Catalog -> {
                    // The catalog load state is checked in the order failure, empty, list.
                    when (val state = displayModeResource.catalog) {
                        is LoadFailure -> ButtonBar { CatalogRetry(state, onClose) }
                        is LoadEmpty -> ButtonBar { ProgressFlag() }
                        is ListHolder -> {
                            Column {
                                // The inner column wraps a LazyColumn that fills all remaining
                                // space, with 8 dp of padding and 16 dp between entries;
                                // ActionLambda builds every list entry from the state and
                                // onSelect.
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    contentPadding = PaddingValues(8.dp),
                                    verticalArrangement = Arrangement.spacedBy(16.dp),
                                    content = { ActionLambda(2, state, onSelect)(this) },
                                )
                            }
                        }
                    }
                }
                is Search -> {
                    when (val status = displayModeResource.meals) {
                        is ListHolder -> SearchResults(status, stateHolder, { onSelect(it) })
                        is LoadFailure -> ButtonBar { CatalogRetry(status, onClose) }
                        LoadEmpty -> ButtonBar { ProgressFlag() }
                    }
                }
                // Empty shows the same progress bar as an in-flight load.
                Empty -> ButtonBar { ProgressFlag() }
                // Done is the only branch that uses enabled, onRetry and onAdd, which are all
                // passed to AddGuestPrompt.
                Done -> AddGuestPrompt(enabled, onRetry, onAdd)
            }
        }
    }
}
