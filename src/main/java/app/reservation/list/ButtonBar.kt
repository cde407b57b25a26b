/*
 * Shows one reservation row: restaurant name, reservation name and, when allowed, Edit and Cancel
 * buttons. ButtonBar takes the composer and the change masks along with the row's parameters and
 * passes them unchanged to ReservationListRow through Y.call.
 */
package app.reservation.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.employee.Reservation
import app.model.restaurants.BriefRestaurant

/** A reservation row with its restaurant, as its restart lambda calls it. */
fun ButtonBar(
    modifier: Modifier, reservation: Reservation, restaurant: BriefRestaurant, isEditable: Boolean, isReadOnly: Boolean,
    onEdit: () -> Unit, onCancel: () -> Unit, composer: Composer, changed: Int, mask: Int,
) = Y.call(composer) { ReservationListRow(modifier, reservation, restaurant, isEditable, isReadOnly, onEdit, onCancel) }

/**
 * Draws the row itself; its callbacks only run from the two buttons.
 */
@Composable
fun ReservationListRow(
    modifier: Modifier, reservation: Reservation, restaurant: BriefRestaurant, isEditable: Boolean, isReadOnly: Boolean,
    onEdit: () -> Unit, onCancel: () -> Unit,
) {
    Column(modifier.padding(8.dp)) {
        Text(restaurant.name, style = MaterialTheme.typography.titleMedium)
        // An unnamed reservation gets a title built from its restaurant's name.
        Text(reservation.name ?: "Reservation at ${restaurant.name}")
        // The buttons need both editable and not read-only; a read-only row hides them even when
        // editable.
        if (isEditable && !isReadOnly) {
            Row {
                TextButton(onClick = onEdit) { Text("Edit") }
                TextButton(onClick = onCancel) { Text("Cancel") }
            }
        }
    }
}
