/*
 * Shows the restaurant name in the large title style, then the reservation's own name. When the
 * reservation has no name, a generated line takes its place.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import material.SheetController
import reservations.ReservationWithInviteStatus

/** The reservation's restaurant and name at the top of its sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReservationSummary(details: ReservationWithInviteStatus, sheet: SheetController) {
    Column(Modifier.padding(16.dp)) {
        Text(details.restaurant.name, style = MaterialTheme.typography.titleLarge)
        // For example, an unnamed reservation at Bistro reads "Reservation at Bistro".
        Text(details.reservation.name ?: "Reservation at ${details.restaurant.name}")
    }
}
