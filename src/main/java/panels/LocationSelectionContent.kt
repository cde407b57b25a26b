/*
 * The location screen reads query and cities from the ListEntry view model. Each keystroke
 * launches a search in the view model's scope, and the field shows the query the view model holds.
 * The permission launcher is registered during composition. Its result map, from permission to
 * granted, goes to MultiCaseLambda along with the view model's scope and the navigator.
 * AnimatedContent switches the body between states of the city results.
 */
package panels

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.booking.ui.ActionLambda
import app.booking.ui.ComposableCache
import app.booking.ui.LocationPermissionLambda
import app.booking.ui.MultiCaseLambda
import app.booking.ui.NoAvailabilityContent
import app.booking.ui.SearchAnimatedContent
import app.common.AppUtils.Companion.toAsync
import app.resource.ListHolder
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import listing.ListEntry
import org.koin.androidx.compose.koinViewModel

/** Location selection: the cities matching what is typed (pick one: it becomes the location, Manual), or the current location. */
@Composable
fun LocationSelectionContent(navigator: DestinationsNavigator) = ListEntryScreen(navigator)

/**
 * The unchecked casts are those of the ComposableCache entries and the NoAvailabilityContent
 * result to composable lambdas.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListEntryScreen(navigator: DestinationsNavigator, listEntry: ListEntry = koinViewModel()) {
    val query by listEntry.query.collectAsState()
    val cities by listEntry.cities.collectAsState()
    // rememberLauncherForActivityResult must be called in composition, before any click can use
    // the launcher; the same instance is kept across recompositions.
    val request = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { MultiCaseLambda(listEntry.viewModelScope, listEntry, navigator, 0)(it) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableCache.locationLabel as @Composable () -> Unit,
                navigationIcon = { (NoAvailabilityContent(0) { navigator.navigateUp() } as @Composable () -> Unit)() },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // A new coroutine is launched for every change, and the trailing button clears by
            // searching the empty string.
            OutlinedTextField(
                value = query,
                onValueChange = { text -> listEntry.viewModelScope.launch { listEntry.search(text) } },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                placeholder = ComposableCache.searchForLocation as @Composable () -> Unit,
                trailingIcon = {
                    IconButton(onClick = { listEntry.viewModelScope.launch { listEntry.search("") } }, content = ComposableCache.clearSearch as @Composable () -> Unit)
                },
            )
            // Nothing searched yet: no result list (the prompt and the current-location action show).
            AnimatedContent(cities?.toAsync() ?: ListHolder(null), label = "cities") { state ->
                SearchAnimatedContent(query, currentLocation(request), ActionLambda(navigator, listEntry, 0), 0)(this, state, currentComposer, 0)
            }
        }
    }
}

/** The location screen's "Use Current Location" action: asks for the coarse location through [request]. */
private fun currentLocation(request: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>): @Composable () -> Unit = {
    TextButton(onClick = LocationPermissionLambda(request, 0), modifier = Modifier.padding(horizontal = 16.dp)) {
        Text("Use Current Location")
    }
}
