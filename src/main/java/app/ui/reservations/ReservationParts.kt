package app.ui.reservations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.restaurants.Restaurant
import app.reservation.ui.ReservationCard
import app.resource.Async
import app.resource.LoadFailure
import app.time.ReservationDate
import app.ui.components.ErrorContent
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import reservations.ReservationWithInviteStatus

/** The restaurant's first image, or a restaurant icon without one. */
@Composable
fun RestaurantLogo(restaurant: Restaurant) {
    val image = restaurant.images.firstOrNull()
    if (image != null) {
        coil.compose.AsyncImage(image, contentDescription = null, modifier = Modifier.size(18.dp))
    } else {
        Icon(Icons.Filled.Restaurant, contentDescription = null, modifier = Modifier.size(18.dp))
    }
}

/** The day of a reservation in the restaurant's time zone, e.g. "Fri, Jun 7". */
@Composable
fun ReservationDateLabel(restaurant: Restaurant, date: ReservationDate) {
    val zone = runCatching { ZoneId.of(restaurant.timezone) }.getOrDefault(ZoneId.systemDefault())
    Text(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US).withZone(zone).format(java.time.Instant.ofEpochMilli(date.toEpochMilliseconds())))
}

/**
 * One reservation of the list as a card: tapping it calls [onClick]; its date chips call [onEdit]; Choose Meals opens the
 * meals of the user's order ([onCancel] is the decline path of an invite, kept for the list kinds that pass it).
 */
@Composable
fun ReservationRow(reservation: Any?, onClick: (Any?) -> Unit, onEdit: (Any?) -> Unit, onCancel: (Any?) -> Unit, canEdit: Boolean = false) {
    val item = reservation as ReservationWithInviteStatus
    val expanded = remember { mutableStateOf(false) }
    Card(onClick = { onClick(item) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        ReservationCard(
            isAccepted = item.accepted != null,
            restaurant = item.restaurant,
            canEdit = canEdit,
            expanded = expanded,
            reservation = item.reservation,
            onChipClick = { onEdit(item) },
            date = item.reservation.time ?: item.reservation.createdAt,
            time = item.reservation.time,
            onChooseMeals = { onClick(item) },
        )
    }
}

@Composable
fun EmptyReservationsMessage() {
    widgets.BookingBarContent.emptyState("No reservations", message = "Your reservations will appear here.")
}

@Composable
fun LoadErrorMessage(state: Async) {
    Text((state as? LoadFailure)?.error?.message ?: "Something went wrong")
}

/** Accept or decline a pending invite. */
@Composable
fun InviteActions(details: ReservationWithInviteStatus, state: Async, onSelect: (Any?) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = { onSelect(false) }) { Text("Decline Invite") }
        Button(onClick = { onSelect(true) }) { Text("Accept") }
    }
}

/** The card section's actions; [state] or [otherState] failing shows its error with a retry. */
@Composable
fun CardActions(otherState: Async, onClick: () -> Unit, state: Async) {
    val failure = (state as? LoadFailure) ?: (otherState as? LoadFailure)
    if (failure != null) ErrorContent(failure.error, onClick)
}
