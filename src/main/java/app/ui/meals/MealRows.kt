/*
 * Draws a meal line of the order and the background that shows while it is swiped away. The row
 * reports taps through onEdit, passing the whole item. The dismiss background reads the swipe
 * state owned by the enclosing swipe-to-dismiss box.
 */
package app.ui.meals

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.AppUtils.Companion.intToPrice
import reservation.meals.ReservationMealWithCustomizations

/** One meal of the order: quantity, name, its chosen options and its price; a tap edits it. */
@Composable
fun MealItemRow(onEdit: (ReservationMealWithCustomizations) -> Unit, item: ReservationMealWithCustomizations) {
    // The surface background comes before clickable and padding, so the row is opaque and covers
    // the dismiss background until it moves.
    Row(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).clickable { onEdit(item) }.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // weight(1f) gives the text column all the width left after the price, so a long name
        // wraps instead of pushing the price out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text("${item.quantity} × ${item.meal.name}")
            for (customization in item.customizations) {
                // Each customization gets its own line, with its options joined by commas, e.g. "
                // - Extras: Cheese, Bacon".
                Text(" - " + customization.name + ": " + customization.options.joinToString { it.name }, style = MaterialTheme.typography.bodySmall)
            }
        }
        // The line total is quantity times unit price, e.g. 2 × 750 = 1500, then formatted by
        // intToPrice.
        Text((item.quantity * item.meal.price).intToPrice())
    }
}

/** What shows behind a meal row while it is swiped away: a delete mark on the error colour. */
@Composable
fun MealDismissBackground(item: ReservationMealWithCustomizations, state: SwipeToDismissBoxState) {
    // CenterEnd puts the icon on the side that an end-to-start swipe uncovers. Other swipe
    // directions and the settled state keep the surface colour, so only the delete direction is
    // tinted.
    Box(
        modifier = Modifier.fillMaxSize().background(
            if (state.dismissDirection == SwipeToDismissBoxValue.EndToStart) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.surface,
        ).padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Icon(Icons.Filled.Delete, contentDescription = "Remove ${item.meal.name}")
    }
}
