/*
 * Drives the home screen. It reads HomeState's query, navigation, location and view-state flows,
 * turns them into arguments for ButtonBar.HomeBody and routes the body's callbacks back into
 * HomeState or the navigator. Three effects run beside this: a first location load while idle, a
 * loop that runs every queued event, and a new search whenever the query text changes. Location
 * permission requests go through an activity-result launcher whose answer is handled by
 * PermissionResultHandler.
 */
package components

import E8.LocationIdle
import android.Manifest
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.guest.ui.PermissionResultHandler
import app.guest.ui.viewModelLoadCoroutine
import app.model.restaurants.Restaurant
import app.booking.ui.NavigationAction
import app.navigation.destinations.ViewRestaurantScreenDestination
import app.navigation.destinations.ViewRestaurantScreenDestinationNavArgs
import app.search.Done
import app.search.Empty
import app.search.FieldError
import app.search.HomeState
import app.search.SearchQueryLambda
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * The home screen: asks for the location when there is none, loads the catalog for it, runs the search as the query
 * changes, and opens a restaurant when one is tapped.
 */
@Composable
fun PrimaryNavigationBar(scope: AnimatedVisibilityScope, navigator: DestinationsNavigator, homeState: HomeState = koinViewModel()) {
    val context = LocalContext.current
    // The launcher is started only from useCurrentLocation, and only when coarse location
    // permission is missing.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler(homeState, 0))
    // Only the first time: coming back from choosing a city must not replace it with the device's location.
    LaunchedEffect(homeState) { if (homeState.location.uiState.value == LocationIdle) viewModelLoadCoroutine(homeState) }
    // Runs each event from homeState.events in order as it arrives, for as long as this homeState
    // stays in composition.
    LaunchedEffect(homeState) { for (event in homeState.events) event() }
    val query by homeState.query.collectAsState()
    // Holds the last query sent to search. Starting it at the current query means the first
    // composition does not search again.
    val searched = remember { mutableStateOf(query) }
    LaunchedEffect(query) {
        // For example, opening with "pizza" starts no search, but typing "pizzas" restarts the
        // effect and passes this check.
        if (query != searched.value) {
            searched.value = query
            // SearchQueryLambda returns a function that receives this effect's scope. Typing again
            // restarts the effect and cancels that scope.
            homeState.SearchQueryLambda()(this)
        }
    }
    val navigation by homeState.navigation.collectAsState()
    val location by homeState.location.uiState.collectAsState()
    val viewState by homeState.viewState.collectAsState()
    // A FieldError navigation combined with an Empty view state is shown as Done instead of as the
    // empty state.
    val shown = if (navigation == FieldError && viewState == Empty) Done else viewState
    // Checks coarse location permission at tap time. If it is granted, homeState.load runs in the
    // view model's scope; otherwise the launcher asks for it. The trailing Unit makes the lambda
    // fit () -> Unit.
    val useCurrentLocation = {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED
        if (granted) homeState.viewModelScope.launch { homeState.load() } else launcher.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))
        Unit
    }
    // Arguments follow HomeBody's order. onBack runs NavigationAction with kind 2. onSelect casts
    // to Restaurant, so any other type throws, then opens that restaurant by its id. onSearch
    // searches the current query, onClear empties it, and enabled is always true.
    app.ui2.ButtonBar.HomeBody(
        Modifier,
        shown,
        { NavigationAction(navigator, 2)() },
        { restaurant: Any? -> (restaurant as Restaurant).let { navigator.navigate(ViewRestaurantScreenDestination(ViewRestaurantScreenDestinationNavArgs(it.id, it))) } },
        query,
        { text: String -> homeState.query.value = text },
        { homeState.viewModelScope.launch { homeState.searchFor(homeState.query.value) } },
        location,
        true,
        useCurrentLocation,
        { homeState.query.value = "" },
    )
}
