/*
 * Renders a paged list of reservation cards from an Async holder, with centred error, loading and
 * empty states. It asks for the next page through a trailing list item.
 */
package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.employee.Reservation
import app.resource.Async
import app.resource.ListHolder
import app.resource.LoadFailure
import app.ui.reservations.EmptyReservationsMessage
import app.ui.reservations.LoadErrorMessage
import app.ui.reservations.ReservationRow
import reservations.ReservationWithInviteStatus

/** The user's reservations as cards; reaching the end of the list calls [onEnd] (the next page). */
@Composable
fun ReservationList(
    modifier: Modifier,
    state: Async,
    canEdit: (Reservation) -> Boolean,
    onOpen: (Any?) -> Unit,
    onEdit: (Any?) -> Unit,
    onEnd: (() -> Unit)? = null,
) {
    val reservations = state.dataOrNull() as List<*>?
    when {
        // Loaded data is drawn even on failure. Without data the error shows first if the load
        // failed, then the spinner; an empty list gets the empty message.
        reservations == null && state is LoadFailure -> CenteredBox { LoadErrorMessage(state) }
        reservations == null -> CenteredBox { CircularProgressIndicator() }
        reservations.isEmpty() -> CenteredBox { EmptyReservationsMessage() }
        else -> LazyColumn(modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Each element must be a ReservationWithInviteStatus or the cast throws, and canEdit
            // is judged on its inner reservation.
            items(reservations) { item ->
                item as ReservationWithInviteStatus
                ReservationRow(item, onOpen, onEdit, {}, canEdit(item.reservation))
            }
            // The trailing item's effect runs when a lazy list composes it, which happens as the
            // end scrolls into view, and runs again only when the list size changes. It is not
            // added while refreshing or for a state that is not a ListHolder.
            if (onEnd != null && state is ListHolder && !state.isRefreshing) {
                item { LaunchedEffect(reservations.size) { onEnd() } }
            }
        }
    }
}
