/*
 * The caller owns the expanded flag. This row only reports a tap by passing the restaurant's id to
 * onToggle, then draws whatever expanded value it is given next.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.restaurants.BriefRestaurant
import app.reservations.groups.GroupHeaderConfig

/** A reservation group's header: the restaurant, the count, and an arrow that toggles the group. */
@Composable
fun ReservationGroupHeader(expanded: Boolean, header: BriefRestaurant, count: Int, config: GroupHeaderConfig, onToggle: (Any?) -> Unit) {
    // SpaceBetween pushes the name and the arrow to opposite ends of the row.
    Row(
        Modifier.fillMaxWidth().clickable { onToggle(header.id) }.padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With showCount set, the count is appended: name Bistro and count 3 give "Bistro (3)".
        // Otherwise only the name shows.
        Text(if (config.showCount) "${header.name} ($count)" else header.name)
        // The arrow points up while expanded and down while collapsed.
        Icon(if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = null)
    }
}
