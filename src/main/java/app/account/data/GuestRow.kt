/*
 * Lays out one guest entry as a full-width row. The name fills the free width and is bold when the
 * entry's id equals selectedGuestId, and a close button follows only when a remove handler exists.
 */
package app.account.data

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import reservations.ReservationOrder as Guest

/** A party entry of the guest list: a tap selects it (and collapses the list), the close mark removes it. */
@Composable
fun GuestRow(guest: Guest, selectedGuestId: String?, onSelect: ((Guest) -> Unit)?, onRemove: ((Guest) -> Unit)?, onCollapse: () -> Unit) {
    // Clicks are disabled when onSelect is null, so onCollapse runs only together with a
    // selection.
    Row(
        Modifier.fillMaxWidth().clickable(enabled = onSelect != null) { onSelect?.invoke(guest); onCollapse() }.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Uses the user id's value when customerName is null; weight(1f) pushes the close button
        // to the row's end.
        Text(guest.customerName ?: guest.userId.value, Modifier.weight(1f), fontWeight = if (guest.id.id == selectedGuestId) FontWeight.Bold else null)
        // With no onRemove the button is left out entirely rather than shown disabled.
        if (onRemove != null) IconButton(onClick = { onRemove(guest) }) { Icon(Icons.Filled.Close, contentDescription = "Remove") }
    }
}
