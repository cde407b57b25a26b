/*
 * Shows one restaurant's page. A view model built from the restaurant id and the passed data is
 * loaded once, and its restaurant, menu, date, availability and meal flows are collected as
 * Compose state. The loaded restaurant becomes a RestaurantDetails model whose callbacks launch
 * view-model work. ReservationComposables draws that model inside a Scaffold with a back-arrow top
 * bar. A chosen time lives only in local state, and a bottom sheet shows the selected meal until
 * it is dismissed.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.booking.ui.NoAvailabilityContent
import app.common.AppUtils.Companion.intToPrice
import app.common.AppUtils.Companion.toAsync
import app.meal.RestaurantMeal
import app.model.restaurants.Restaurant
import app.model.restaurants.RestaurantId
import app.navigation.destinations.CreateReservationArgs
import app.navigation.destinations.CreateReservationDestination
import app.resource.ListHolder
import app.resource.Success
import app.restaurant.catalog.ReservationAvailabilityOption
import app.restaurant.catalog.RestaurantDetails
import app.restaurant.state.MenuScreenState
import app.serialization.internal.LambdaDispatcher
import app.ui.reservations.ReservationComposables
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import theme.ThemeEntry

/**
 * View restaurant: the restaurant handed over shows at once, then the fresh copy; details, hours, map position, the
 * availability of a chosen day, the menu page by page with a meal's details, and the reserve action, which creates a
 * draft reservation and opens create-reservation with it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ViewRestaurantScreen(navigator: DestinationsNavigator, restaurantId: RestaurantId, initialRestaurantData: Restaurant?) {
    // The restaurant id and the initial restaurant data become the view model's construction
    // parameters, and koinViewModel hands back the same instance on every recomposition.
    val viewModel: ThemeEntry = koinViewModel(parameters = { LambdaDispatcher(17, restaurantId.id, initialRestaurantData)() as ParametersHolder })
    val context = LocalContext.current
    // Keyed on the view model, so load runs once per instance and not on each recomposition.
    LaunchedEffect(viewModel) { viewModel.load() }
    val restaurant by viewModel.restaurant.collectAsState()
    val menu by viewModel.menu.collectAsState()
    val date by viewModel.date.collectAsState()
    val availability by viewModel.availability.collectAsState()
    val meal by viewModel.meal.collectAsState()
    // Kept in the screen, not the view model, and reset to null whenever a day is picked, so a
    // time from the previous day does not stay selected.
    var selectedTime by remember { mutableStateOf<Instant?>(null) }
    // Runs a suspend block in the view model's scope, so work started by a tap is not tied to the
    // composition. The trailing Unit makes the lambda fit callbacks that expect no result instead
    // of a Job.
    val launch = { block: suspend () -> Unit -> viewModel.viewModelScope.launch { block() }; Unit }
    // Stays null until the restaurant resource holds data; isRefreshing is true while a reload
    // runs over data already shown.
    val details = restaurant?.data?.let { data ->
        RestaurantDetails(
            restaurant = data,
            isRefreshing = restaurant?.isLoading() == true,
            date = date,
            selectedTime = selectedTime,
            menu = menu?.data.orEmpty(),
            menuState = MenuScreenState(meal),
            onDateSelected = { day -> selectedTime = null; launch { viewModel.selectDate(day) } },
            onRetryAvailability = { launch { viewModel.loadAvailability() } },
            onMealSelected = { entry -> launch { viewModel.selectMeal((entry as RestaurantMeal).id.id) } },
            onLoadMore = { launch { viewModel.loadMenu() } },
            onReserve = {
                launch {
                    // Only a Success result navigates, passing the draft's reservation to
                    // create-reservation; a failed or unfinished result leaves the screen where it
                    // is.
                    val draft = viewModel.reserve()
                    if (draft is Success) navigator.navigate(CreateReservationDestination(CreateReservationArgs(restaurantId, draft.data!!.reservation)))
                }
            },
            onCall = { LambdaDispatcher(11, data.toBriefRestaurant(), context)() },
        )
    }
    // With data, the list shows it together with the loading flag, so a refresh keeps the content
    // on screen. Without data, the resource's own loading or failure state is shown through
    // toAsync.
    val state = if (details != null) ListHolder(details, restaurant?.isLoading() == true) else restaurant.toAsync()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(restaurant?.data?.name.orEmpty()) },
                navigationIcon = { (NoAvailabilityContent(0) { navigator.navigateUp() } as @Composable () -> Unit)() },
            )
        },
    ) { padding ->
        ReservationComposables(
            onAction = rememberLazyListState(),
            model = state,
            dependency = availability.toAsync(),
            onSelect = { option: Any? -> selectedTime = (option as ReservationAvailabilityOption).date },
            kind = 6,
        ).invoke(padding)
    }
    // The sheet appears only once the selected meal resource holds data; dismissing it asks the
    // view model to clear the meal.
    val shown = meal?.data
    if (shown != null) {
        ModalBottomSheet(onDismissRequest = { viewModel.clearMeal() }) {
            Column(Modifier.padding(16.dp)) {
                Text(shown.name)
                Text(shown.description)
                Text(shown.price.intToPrice())
                // Each customization takes one line, as its name followed by its option names
                // joined with commas.
                shown.customizations.forEach { customization ->
                    Text("${customization.name}: ${customization.options.joinToString { it.name }}")
                }
            }
        }
    }
}
