package panels

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.booking.ui.ActionLambda
import app.booking.ui.ComposableCache
import app.booking.ui.LocationPermissionLambda
import app.booking.ui.NoAvailabilityContent
import app.resource.Failure
import app.ui.components.ErrorContent
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import listing.ListEntry
import org.koin.androidx.compose.koinViewModel

/** Location selection: the cities matching what is typed (pick one: it becomes the location, Manual), or the current location. */
@Composable
fun LocationSelectionContent(navigator: DestinationsNavigator) = ListEntryScreen(navigator)

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListEntryScreen(navigator: DestinationsNavigator, listEntry: ListEntry = koinViewModel()) {
    val query by listEntry.query.collectAsState()
    val cities by listEntry.cities.collectAsState()
    val request = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.getOrDefault(android.Manifest.permission.ACCESS_COARSE_LOCATION, false)) {
            listEntry.viewModelScope.launch { if (listEntry.useCurrentLocation() != null) navigator.popBackStack() }
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableCache.locationLabel as @Composable () -> Unit,
                navigationIcon = { (NoAvailabilityContent(0) { navigator.navigateUp() } as @Composable () -> Unit)() },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            OutlinedTextField(
                value = query,
                onValueChange = { text -> listEntry.viewModelScope.launch { listEntry.search(text) } },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                placeholder = ComposableCache.searchForLocation as @Composable () -> Unit,
                trailingIcon = {
                    IconButton(onClick = { listEntry.viewModelScope.launch { listEntry.search("") } }, content = ComposableCache.clearSearch as @Composable () -> Unit)
                },
            )
            TextButton(onClick = LocationPermissionLambda(request, 0), modifier = Modifier.padding(horizontal = 16.dp)) {
                Text("Use Current Location")
            }
            val found = cities
            when {
                found == null -> Unit
                found.isLoading() -> CircularProgressIndicator(Modifier.padding(16.dp))
                found is Failure -> ErrorContent(found.throwable) { listEntry.viewModelScope.launch { listEntry.search(query) } }
                found.data.isNullOrEmpty() -> (ComposableCache.emptyState as @Composable () -> Unit)()
                else -> LazyColumn {
                    items(found.data!!) { city ->
                        Column(Modifier.fillMaxWidth().clickable { ActionLambda(navigator, listEntry, 0)(city) }.padding(16.dp)) {
                            Text(city.city)
                            Text(city.address)
                        }
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}
