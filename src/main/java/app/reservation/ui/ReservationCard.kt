package app.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.init.SwitchFunction0
import app.employee.Reservation
import app.model.restaurants.BriefRestaurant
import app.reservation.booking.PreferredTableLocation
import app.reservation.details.ReservationChips
import app.time.ReservationDate
import app.time.ReservationTime
import app.ui.theme.subtleStyle

/**
 * Card for one reservation. Accepted ones offer meal choice, and pending ones offer Decline and
 * Accept. FlowRow needs ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColumnScope.ReservationCard(
    isAccepted: Boolean,
    restaurant: BriefRestaurant,
    canEdit: Boolean,
    expanded: MutableState<Boolean>,
    reservation: Reservation,
    onChipClick: () -> Unit,
    date: ReservationDate,
    time: ReservationTime?,
    onChooseMeals: () -> Unit,
) {
    Column(modifier = Modifier.padding(8.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = restaurant.name,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
            // The menu exists only for editable reservations. Whether it is open is held in the
            // caller's expanded state.
            if (canEdit) {
                Box {
                    IconButton(onClick = { expanded.value = true }, content = ReservationCardLambdas.menuIcon)
                    // Dismissal resets expanded to false. Without it the menu would stay open
                    // after an outside tap.
                    DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                        with(DropdownMenuContent) { Content() }
                    }
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = restaurant.address,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = subtleStyle(MaterialTheme.typography.labelLarge),
            )
        }
        HorizontalDivider()
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // An unnamed reservation falls back to the restaurant name, for example "Reservation
            // at " followed by that name.
            Text(
                text = reservation.name ?: "Reservation at ${restaurant.name}",
                modifier = Modifier.padding(end = 8.dp),
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
            // The table location is shown only when one is set.
            reservation.preferredTableLocation?.let { PreferredTableLocation(it) }
        }
        // FlowRow wraps the chips onto new lines when they don't fit the width.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            ReservationChips(onChipClick, date, time, reservation)
        }
        if (isAccepted) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // Set Time appears only when no time is chosen and the user can edit.
                if (time == null && canEdit) {
                    OutlinedButton(onClick = { SwitchFunction0(18)() }) {
                        with(SetTimeButton) { Content() }
                    }
                }
                // The weighted spacer keeps Choose Meals at the end even when Set Time is absent.
                Spacer(modifier = Modifier.weight(1f))
                OutlinedButton(onClick = onChooseMeals) {
                    with(ChooseMealsButton) { Content() }
                }
            }
        } else {
            // align(End) right-aligns this row inside the card's Column.
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                OutlinedButton(onClick = { SwitchFunction0(19)() }) {
                    with(DeclineInviteButton) { Content() }
                }
                Button(onClick = { SwitchFunction0(20)() }) {
                    with(AcceptButton) { Content() }
                }
            }
        }
    }
}
