package app.reservations.card

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The title of a card section. */
data class SectionTitle(val text: String)

/** The reservation card's header line. */
@Composable
fun ReservationCardHeader() {
    Text("Reservation", Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleLarge)
}
