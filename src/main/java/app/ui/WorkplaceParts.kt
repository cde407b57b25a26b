/*
 * Draws the employee work screen: the selected workplace, a sheet for switching workplaces, and
 * that workplace's updates. MainContent collects the current workplace, the workplace list and the
 * updates from the view model. It hands them, with the switch, refresh and manage-employees
 * actions, to AppUtils.WorkplaceSwitcher. WorkplaceUpdatesContent wraps the one selected workplace
 * in a ListHolder for ActiveWorkplaceContent, which casts the updates to an EmployeeSummary and
 * lists its reservations above a Manage Employees button. AsyncContent maps any Async holder to
 * loading, error or content slots.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.common.AppUtils
import app.employee.EmployeeSummary
import app.model.restaurants.Restaurant
import app.resource.Async
import app.resource.Incomplete
import app.resource.ListHolder
import app.resource.LoadFailure
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.navigation.destinations.ManageWorkplaceEmployeesDestination
import app.reservations.UpdatesSection
import app.resource.LoadStatus
import androidx.compose.runtime.currentComposer
import library.LibraryEntry

/** Shows [content] with the data of [state] once it has some; [onLoading] and [onError] otherwise. */
@Composable
fun AsyncContent(
    state: Async,
    modifier: Modifier = Modifier,
    onLoading: @Composable () -> Unit = { CircularProgressIndicator() },
    onError: @Composable (Throwable?) -> Unit = { Text(it?.message ?: "Something went wrong") },
    content: @Composable (Any?) -> Unit,
) {
    Box(modifier = modifier) {
        // A failure that still holds data keeps showing that data, so the error slot gets only
        // failures with no data.
        when (state) {
            is Incomplete -> onLoading()
            is LoadFailure -> if (state.data != null) content(state.data) else onError(state.error)
            is ListHolder -> content(state.data)
        }
    }
}

/** The work screen's body for the signed-in employee. */
@Composable
fun MainContent(viewModel: LibraryEntry, navigator: DestinationsNavigator) {
    // Each flow is collected as state, so any emission recomposes this screen with the new values.
    val currentWorkplace = viewModel.currentWorkplace.collectAsState().value
    val workplaces = viewModel.workplaces.collectAsState().value
    val updates = viewModel.updates.collectAsState().value
    AppUtils.WorkplaceSwitcher(
        currentWorkplace = currentWorkplace,
        workplaces = workplaces,
        updates = updates,
        onSwitchWorkplace = viewModel::switchWorkplace,
        onRefetchWorkplaces = viewModel::refresh,
        onManageEmployees = {
            if (currentWorkplace != null) {
                // Manage Employees does nothing until a workplace is selected; the route takes
                // that workplace's id.
                navigator.navigate(ManageWorkplaceEmployeesDestination(currentWorkplace.id))
            }
        },
    )
}

/** The work screen's top bar: the selected workplace and the "Switch workplaces" sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkplaceTopBar(
    currentWorkplace: Restaurant?,
    workplaces: Async,
    onSwitchWorkplace: (Any?) -> Unit,
    expanded: MutableState<Boolean>,
) {
    TopAppBar(
        title = { Text(currentWorkplace?.name ?: "Work") },
        actions = { TextButton(onClick = { expanded.value = true }) { Text("Switch workplaces") } },
    )
    // The sheet shows while expanded is true, and both dismissing and picking a workplace set it
    // back to false.
    if (expanded.value) {
        ModalBottomSheet(onDismissRequest = { expanded.value = false }) {
            // Only Restaurant entries are offered, and a holder without data gives an empty list.
            val list = (workplaces.dataOrNull() as List<*>?)?.filterIsInstance<Restaurant>().orEmpty()
            val onSelect: (Any?) -> Unit = {
                onSwitchWorkplace(it)
                expanded.value = false
            }
            // ComposeLambda is called directly with the sheet's column scope and the current
            // composer. It receives onSelect, so a pick also closes the sheet.
            ComposeLambda(4, list, onSelect)(this, currentComposer, 0)
        }
    }
}

/** The selected workplace's updates: its active reservations with their notifications. */
@Composable
fun WorkplaceUpdatesContent(onManageEmployees: () -> Unit, currentWorkplace: Restaurant?, updates: Async) {
    Column(modifier = Modifier.fillMaxSize().padding(top = 64.dp, start = 16.dp, end = 16.dp)) {
        // Without a workplace only the notice shows; the early return skips the updates pane.
        if (currentWorkplace == null) {
            Text("No workplace")
            return@Column
        }
        // Switching and header clicks are no-ops here, and only Manage Employees is wired.
        ActiveWorkplaceContent(ListHolder(listOf(currentWorkplace)), updates, {}, {}, onManageEmployees)
    }
}

/** The updates pane: a header with the notification badge, then the reservations, or the empty state. */
@Composable
fun ActiveWorkplaceContent(workplaces: Async, updates: Async, onSwitch: (Any?) -> Unit, onClick: () -> Unit, onManage: () -> Unit) {
    // Null while the updates holder has no summary data.
    val summary = updates.dataOrNull() as EmployeeSummary?
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
            Text("Updates", style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
            UpdatesSection(updates, 0)(updates.status(), currentComposer, 0)
        }
        when {
            // The order matters. The error message shows only when no summary is available,
            // nothing shows while loading, the empty state shows when there are no reservations,
            // and otherwise the list shows.
            updates is LoadFailure && summary == null -> Text(updates.error?.message ?: "Could not load the updates")
            summary == null -> Unit
            // The empty state fills what is left above Manage Employees
            summary.reservations.isEmpty() -> Box(Modifier.weight(1f)) { UpdatesSection(updates, 1)(LoadStatus.SUCCESS, currentComposer, 0) }
            else -> LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                // The list is weighted with fill = false, so a short list takes only its own
                // height while a long one scrolls within the space left above the button.
                items(summary.reservations) { item ->
                    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                        Text(item.reservation.name ?: "Reservation", fontWeight = FontWeight.Bold)
                        Text("${item.table.name} · party of ${item.reservation.partySize}", style = MaterialTheme.typography.bodySmall)
                        // Each notification of a reservation gets its own line.
                        for (notification in item.notifications) Text(notification.message)
                    }
                    HorizontalDivider()
                }
            }
        }
        // The button sits outside the state branches, so it also shows while loading and on error.
        Button(onClick = onManage, modifier = Modifier.padding(vertical = 16.dp)) { Text("Manage Employees") }
    }
}
