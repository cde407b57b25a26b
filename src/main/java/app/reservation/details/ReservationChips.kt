/*
 * Shows the reservation's date, optional time and party size as assist chips. Both times are
 * formatted in the device's zone with a US locale. The date and time chips share one click
 * handler; the party size chip does nothing on click.
 */
package app.reservation.details

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.employee.Reservation
import app.time.ReservationDate
import app.time.ReservationTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The reservation's date, time and party-size chips; tapping the date or time chip calls [onChipClick]. */
@Composable
fun ReservationChips(onChipClick: () -> Unit, date: ReservationDate, time: ReservationTime?, reservation: Reservation) {
    // Both chips use the device's zone, so the shown day and time follow the phone's settings.
    val zone = ZoneId.systemDefault()
    // The date renders as an abbreviated weekday, an abbreviated month and the day of the month.
    AssistChip(
        onClick = onChipClick,
        label = { Text(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US).withZone(zone).format(java.time.Instant.ofEpochMilli(date.toEpochMilliseconds()))) },
        leadingIcon = { Icon(Icons.Filled.DateRange, contentDescription = null) },
    )
    // Without a chosen time only the date and party size chips show.
    if (time != null) {
        // Shows the time in 12-hour form with AM or PM.
        AssistChip(onClick = onChipClick, label = { Text(DateTimeFormatter.ofPattern("h:mm a", Locale.US).withZone(zone).format(java.time.Instant.ofEpochMilli(time.toEpochMilliseconds()))) })
    }
    // Party size 1 reads "1 person"; any other count, including 0, reads "N people".
    AssistChip(
        onClick = {},
        label = { Text("${reservation.partySize} ${if (reservation.partySize == 1) "person" else "people"}") },
        leadingIcon = { Icon(Icons.Filled.Person, contentDescription = null) },
    )
}
