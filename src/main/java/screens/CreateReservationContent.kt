/*
 * Shows the create-reservation screen for a restaurant and a draft reservation. A view model is
 * obtained from Koin with both as parameters and loaded once. Its state, availability and
 * submission flows drive a scaffold with a back button, an error line and the booking bar. Form
 * changes and submits run on the view model's scope, so they are not cancelled by recomposition. A
 * successful submit navigates to the members screen with the saved reservation.
 */
package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.booking.ui.NoAvailabilityContent
import app.common.AppUtils.Companion.toAsync
import app.employee.Reservation
import app.model.restaurants.RestaurantId
import app.navigation.destinations.ManageReservationMembersDestination
import app.resource.Failure
import app.resource.Success
import app.serialization.internal.LambdaDispatcher
import app.sync2.MapUseCase
import app.ui.content.BookingBar
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder

/**
 * Create reservation: the draft as a form (day, time, party size, table location, accelerated booking); saving sends
 * it and goes on to the reservation's members screen, a refused save shows its error and keeps the form.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateReservationContent(navigator: DestinationsNavigator, restaurantId: RestaurantId, reservation: Reservation) {
    // The parameter holder, built from the restaurant id string and the draft, is what Koin hands
    // to the view model when it creates it.
    val viewModel: MapUseCase = koinViewModel(parameters = { LambdaDispatcher(13, restaurantId.id, reservation)() as ParametersHolder })
    // Keyed on the view model, so load runs once per instance rather than on every recomposition.
    LaunchedEffect(viewModel) { viewModel.load() }
    val state by viewModel.state.collectAsState()
    val availability by viewModel.availability.collectAsState()
    val submission by viewModel.submission.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.restaurant?.name.orEmpty()) },
                navigationIcon = { (NoAvailabilityContent(0) { navigator.navigateUp() } as @Composable () -> Unit)() },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            (submission as? Failure)?.let { failed ->
                Text(failed.throwable.message ?: "The reservation could not be saved", Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
            }
            // The weight gives the booking bar all the height left under the optional error line.
            Box(Modifier.weight(1f)) {
                BookingBar(
                    state = state,
                    availability = availability.toAsync(),
                    submission = submission,
                    enabled = viewModel.canSubmit,
                    onSubmit = {
                        viewModel.viewModelScope.launch {
                            val saved = viewModel.onSubmit()
                            // On Success, the saved reservation's data builds the members route.
                            // Any other result stays on this screen, where a Failure shows its
                            // message above the form.
                            if (saved is Success) navigator.navigate(ManageReservationMembersDestination.createRoute(saved.data!!))
                        }
                    },
                    onUpdate = { update -> viewModel.viewModelScope.launch { viewModel.onUpdate(update) } },
                )
            }
        }
    }
}
