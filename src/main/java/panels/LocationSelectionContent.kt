package panels

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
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
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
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
import app.resource.LoadEmpty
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
    val scope = rememberCoroutineScope()
    val query by listEntry.query.collectAsState()
    val cities by listEntry.cities.collectAsState()
    val request = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        MultiCaseLambda(scope, listEntry, navigator, 0).invoke(result)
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
                (app.guest.ui.UseCurrentLocationButton as @Composable androidx.compose.foundation.layout.RowScope.() -> Unit)()
            }
            val state = cities.toAsync().takeIf { query.isNotBlank() } ?: LoadEmpty
            AnimatedContent(state, label = "cities") { shown ->
                SearchAnimatedContent(query, { _: Any?, _: Any? -> }, ActionLambda(0, listEntry, navigator), 0).renderContent(this, shown, androidx.compose.runtime.currentComposer)
            }
        }
    }
}
