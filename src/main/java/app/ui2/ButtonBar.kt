/*
 * Builds the home body and the search result list. LocationScreen passes its first eleven
 * arguments unchanged to HomeBody; the composer and the ints are not passed on. HomeBody stacks an
 * optional location button, a controlled search field and whatever GuestInputLambda draws for the
 * display mode. The caller's callbacks are split between these parts: onQueryChange and onClear go
 * to the field, and onBack, onSelect, onShare and onSearch go to GuestInputLambda. HomeBody keeps
 * one remembered flag, searching, which typing sets and which SearchClearAction also receives.
 */
package app.ui2

import E8.LocationModel
import E8.LocationResolved
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.LocationOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.guest.ui.GuestInputLambda
import app.guest.ui.SearchClearAction
import app.model.restaurants.Restaurant
import app.restaurant.catalog.SettingsResponse
import app.search.ViewState
import app.ui.common.CenteredBox

/** The home screen's location pieces and body. */
@Suppress("UNCHECKED_CAST")
object ButtonBar {
    /**
     * Returns the shared Icons.Filled.LocationOff vector; nothing else in this object reads it.
     */
    fun locationUnknownIcon(): ImageVector = Icons.Filled.LocationOff

    /** The home body as its restart lambda (LocationScreenContent) calls it. */
    fun LocationScreen(
        modifier: Modifier, displayMode: ViewState, onBack: () -> Unit, onSelect: (Any?) -> Unit, query: String, onQueryChange: (String) -> Unit,
        onSearch: () -> Unit, location: LocationModel, enabled: Boolean, onShare: () -> Unit, onClear: () -> Unit,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = Y.call(composer) { HomeBody(modifier, displayMode, onBack, onSelect, query, onQueryChange, onSearch, location, enabled, onShare, onClear) }

    /**
     * The chosen location ([onBack] picks another) and the search field above what home shows: the location prompt
     * (Done: [onShare] uses the current location, [onBack] picks one by hand), the catalog or the search results
     * ([onSelect] opens a restaurant), or their retry ([onSearch]).
     */
    @Composable
    fun HomeBody(
        modifier: Modifier, displayMode: ViewState, onBack: () -> Unit, onSelect: (Any?) -> Unit, query: String, onQueryChange: (String) -> Unit,
        onSearch: () -> Unit, location: LocationModel, enabled: Boolean, onShare: () -> Unit, onClear: () -> Unit,
    ) {
        // This starts true when the screen opens with a query already typed. Because remember has
        // no key, later changes to query do not reset it; only typing and SearchClearAction change
        // it.
        val searching = remember { mutableStateOf(query.isNotEmpty()) }
        Column(modifier.fillMaxSize()) {
            // The button shows only for a resolved location; any other LocationModel state hides
            // it.
            if (location is LocationResolved) {
                TextButton(onClick = onBack, modifier = Modifier.padding(horizontal = 8.dp)) {
                    Icon(Icons.Filled.LocationOn, null)
                    Text(location.location.locationName)
                }
            }
            // The field is controlled: it displays the query passed in, so typed text appears only
            // after the caller feeds the new value back through onQueryChange.
            OutlinedTextField(
                value = query,
                onValueChange = { searching.value = true; onQueryChange(it) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                placeholder = { Text("Search meals or restaurants") },
                singleLine = true,
                trailingIcon = {
                    if (query.isNotEmpty()) {
                        // The clear icon shows only while the query is non-empty.
                        // SearchClearAction gets the query setter, the clear callback and the
                        // searching flag, with kind 0.
                        IconButton(onClick = SearchClearAction(onQueryChange, onClear, searching, 0)) { Icon(Icons.Filled.Clear, "Clear search") }
                    }
                },
            )
            // GuestInputLambda is built from the display mode and the callbacks, then invoked at
            // once with zero padding, so the area below the field gets no extra inset.
            GuestInputLambda(displayMode, location, onSelect, enabled, onShare, onBack, onSearch)(PaddingValues(0.dp))
        }
    }

    /** The search results: their count, then each restaurant's row with its distance and its number of matching meals. */
    @Composable
    fun SearchList(found: SettingsResponse, location: LocationModel, onSelect: (Any?) -> Unit) {
        // With no restaurants this returns early with a centred "No results", and the meals are
        // never looked at.
        if (found.restaurants.isEmpty()) {
            CenteredBox { Text("No results") }
            return
        }
        LazyColumn(contentPadding = PaddingValues(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The header is pluralised by count: 1 gives "1 result" and 3 gives "3 results". A
            // count of 0 cannot reach this line.
            item { Text("${found.restaurants.size} result${if (found.restaurants.size == 1) "" else "s"}", Modifier.padding(8.dp)) }
            // Each row's meal count scans every meal for the restaurant's id, so R restaurants and
            // M meals cost R×M comparisons. A restaurant with no matching meals gets 0, and
            // tapping its row passes the Restaurant to onSelect.
            items(found.restaurants) { restaurant: Restaurant ->
                app.ui.content.BookingBarContent.SearchResultItem(restaurant, found.meals.count { it.restaurantId == restaurant.id }, location) { onSelect(restaurant) }
            }
        }
    }
}
