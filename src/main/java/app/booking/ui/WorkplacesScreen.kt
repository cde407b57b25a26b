/*
 * Shows a titled column with the workplace list and, below it, the state of a switch. The
 * workplaces value selects a spinner, a retry button or a lazy list of WorkplaceRow entries.
 * Tapping a row hands its Restaurant to onSwitchWorkplace, and once switchResult is a ListHolder a
 * Done button calls onDone. The two Async values are read independently, so a switch spinner or
 * error can show under a loaded list.
 */
package app.booking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.restaurants.Restaurant
import app.resource.Async
import app.resource.Incomplete
import app.resource.ListHolder
import app.resource.LoadFailure

/** A workplace in a list: its name (bold when [selected]) and address; a tap picks it. */
@Composable
fun WorkplaceRow(workplace: Any?, onClick: () -> Unit, selected: Boolean = false) {
    // Anything but a Restaurant makes this cast throw; the list below filters its entries first,
    // so its rows always pass.
    val restaurant = workplace as Restaurant
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(restaurant.name, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        Text(restaurant.address, style = MaterialTheme.typography.bodySmall)
    }
}

/** The workplaces to switch between; once a switch is done, [onDone] leaves the screen. */
@Composable
fun WorkplacesScreen(
    modifier: Modifier = Modifier,
    currentWorkplace: Restaurant?,
    workplaces: Async,
    switchResult: Async?,
    onReload: () -> Unit,
    onSwitchWorkplace: (Any?) -> Unit,
    onDone: () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text("Switch workplaces", style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp))
        when (workplaces) {
            is Incomplete -> CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            is LoadFailure -> TextButton(onClick = onReload) { Text("Could not load your workplaces. Retry") }
            is ListHolder -> LazyColumn {
                // filterIsInstance drops entries that are not Restaurant instead of failing, but
                // data itself must be a List or the outer cast throws. A row is bold when its id
                // equals the current workplace's id; with no current workplace the comparison is
                // against null.
                items((workplaces.data as List<*>).filterIsInstance<Restaurant>()) { workplace ->
                    WorkplaceRow(workplace, onClick = { onSwitchWorkplace(workplace) }, selected = workplace.id == currentWorkplace?.id)
                    HorizontalDivider()
                }
            }
        }
        when (switchResult) {
            // A null switchResult adds nothing below the list.
            null -> Unit
            is Incomplete -> CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            is LoadFailure -> Text(switchResult.error?.message ?: "Could not switch", color = MaterialTheme.colorScheme.error)
            is ListHolder -> Button(onClick = onDone, modifier = Modifier.padding(16.dp)) { Text("Done") }
        }
    }
}
