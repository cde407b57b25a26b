/*
 * Runs the suggest-restaurants flow on DownloadEntry's flows: the query, the place results, the
 * selection with its submit state, and an error message. Typing calls search, tapping a result
 * calls select, and tapping a chip calls remove. Submit awaits submit and pops back only when it
 * returns true.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.InputChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resource.ListHolder
import app.resource.LoadFailure
import app.restaurant.catalog.MinuteFormat
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import download.DownloadEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * Suggest restaurants: search places by name, pick several (chips), submit them; back to the
 * previous screen once they are sent.
 */
@Composable
fun SuggestRestaurantScreen(navigator: DestinationsNavigator) {
    val entry = koinViewModel<DownloadEntry>()
    val query by entry.query.collectAsState()
    val results by entry.results.collectAsState()
    val state by entry.state.collectAsState()
    val error by entry.error.collectAsState()
    // The scope belongs to this composition, so a submit still running is cancelled when the
    // screen leaves it.
    val scope = rememberCoroutineScope { Dispatchers.Main }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Suggest restaurants you'd like to see on TablePick", style = MaterialTheme.typography.titleMedium)
        // The field shows query from the view model, so a keystroke appears only once search
        // updates that flow.
        OutlinedTextField(
            value = query,
            onValueChange = entry::search,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Search restaurants") },
            singleLine = true,
        )
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(state.selected) { place ->
                InputChip(selected = true, onClick = { entry.remove(place) }, label = { Text(place.primaryText) })
            }
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            val count = state.selected.size
            // Plural unless count is 1: 0 restaurants, 1 restaurant, 3 restaurants.
            Text(" $count restaurant${if (count != 1) "s" else ""} selected", Modifier.weight(1f))
            // popBackStack runs only after submit returns true; on false the user stays here. The
            // button is enabled only while canSubmit holds.
            Button(
                onClick = { scope.launch { if (entry.submit()) navigator.popBackStack() } },
                enabled = state.canSubmit,
            ) {
                // A null submitState compares unequal to true, so the label shows.
                if (state.submitState?.isLoading() == true) CircularProgressIndicator(Modifier.padding(2.dp)) else Text("Submit")
            }
        }
        // The error line shows only while error is non-null, above the results.
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // A ListHolder shows the places, a LoadFailure shows its error message or a fallback, and
        // any other state, null included, shows a spinner.
        when (val shown = results) {
            is ListHolder -> LazyColumn {
                // Null data gives an empty list, and elements that are not MinuteFormat are
                // skipped.
                items((shown.data as List<*>?).orEmpty().filterIsInstance<MinuteFormat>()) { place ->
                    ListItem(
                        headlineContent = { Text(place.primaryText) },
                        supportingContent = { Text(place.secondaryText) },
                        modifier = Modifier.clickable { entry.select(place) },
                    )
                }
            }
            is LoadFailure -> Text(shown.error?.message ?: "Unable to search restaurants", color = MaterialTheme.colorScheme.error)
            else -> CircularProgressIndicator()
        }
    }
}
