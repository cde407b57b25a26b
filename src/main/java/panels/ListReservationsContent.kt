/*
 * The reservations tab reads three state flows from the ImageEntry view model: the reservations,
 * the filter type and the invite status. It renders two rows of filter chips above a
 * pull-to-refresh list. Every user action goes through the local launch helper, so the suspend
 * calls run in the view model's scope rather than the composition's. Changing one filter always
 * passes the other filter's current value along, so both are set together.
 */
package panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.common.AppUtils.Companion.toAsync
import app.image.ImageEntry
import app.reservation.ListReservationsFilterType
import app.reservation.ListReservationsInviteStatus
import app.ui.common.ReservationList
import app.ui.reservations.editReservation
import app.ui.reservations.openReservation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/** The reservations tab: the user's reservations by filter type and invite status, pulled to refresh, paged as it scrolls. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListReservationsContent(navigator: DestinationsNavigator) {
    val viewModel: ImageEntry = koinViewModel()
    // Keyed on the view model, the refresh runs once per view model instance, not on every
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.refresh() }
    val reservations by viewModel.reservations.collectAsState()
    val type by viewModel.filterType.collectAsState()
    val status by viewModel.inviteStatus.collectAsState()
    // Wraps a suspend block in a launch on the view model's scope and returns Unit, so it fits
    // click callbacks.
    val launch = { block: suspend () -> Unit -> viewModel.viewModelScope.launch { block() }; Unit }
    Scaffold(topBar = { TopAppBar(title = { Text("Reservations") }) }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(horizontal = 16.dp)) {
                // The leading null is the "All" chip; choosing it passes null as the filter type
                // and keeps the current status.
                items(listOf(null) + ListReservationsFilterType.entries) { option ->
                    FilterChip(type == option, { launch { viewModel.setFilter(option, status) } }, { Text(option?.name ?: "All") })
                }
            }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(horizontal = 16.dp)) {
                // The status row has no "All" chip; choosing a status keeps the current filter
                // type.
                items(ListReservationsInviteStatus.entries) { option ->
                    FilterChip(status == option, { launch { viewModel.setFilter(type, option) } }, { Text(option.name) })
                }
            }
            // A null reservations value counts as not refreshing; the indicator shows only while a
            // loaded value reports loading.
            PullToRefreshBox(isRefreshing = reservations?.isLoading() == true, onRefresh = { launch { viewModel.refresh() } }) {
                // The last callback pages the list by launching loadMore in the view model's
                // scope.
                ReservationList(
                    Modifier,
                    reservations.toAsync(),
                    viewModel::canEditReservation,
                    { navigator.openReservation(it) },
                    { navigator.editReservation(it) },
                    { launch { viewModel.loadMore() } },
                )
            }
        }
    }
}
