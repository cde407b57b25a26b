/*
 * Draws a meal summary: a header with a title and an item count, one row per item that can be
 * swiped away when a delete handler is given, and a footer total computed from the items.
 */
package app.account.menu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.AppUtils.Companion.intToPrice
import app.order.MealSummaryState
import app.ui.meals.MealDismissBackground
import app.ui.meals.MealItemRow
import reservation.meals.ReservationMealWithCustomizations

@Composable
fun MealSummaryContent(state: MealSummaryState, onDelete: ((ReservationMealWithCustomizations) -> Unit)?, onEdit: (ReservationMealWithCustomizations) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp)) {
            Text(state.header.label(), Modifier.fillMaxWidth(), style = MaterialTheme.typography.titleLarge)
            // A count of 1 gives "1 item", while 0 or 3 give "0 items" or "3 items".
            Text("${state.itemCount} item" + (if (state.itemCount != 1) "s" else ""))
        }
        AnimatedVisibility(visible = true) {
            Column {
                state.items.forEach { item ->
                    androidx.compose.runtime.key(item.id) {
                        val dismissState = rememberSwipeToDismissBoxState()
                        // Swiping an item from end to start removes it.
                        LaunchedEffect(dismissState.currentValue) {
                            // The effect restarts each time the settled value changes; with a null
                            // onDelete it does nothing.
                            if (onDelete != null && dismissState.currentValue == SwipeToDismissBoxValue.EndToStart) {
                                onDelete(item)
                            }
                        }
                        SwipeToDismissBox(
                            state = dismissState,
                            backgroundContent = { MealDismissBackground(item, dismissState) },
                            enableDismissFromStartToEnd = false,
                            enableDismissFromEndToStart = onDelete != null
                        ) {
                            MealItemRow(onEdit, item)
                        }
                    }
                    HorizontalDivider()
                }
            }
        }
        Row(modifier = Modifier.padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 8.dp)) {
            Text("Total", style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.weight(1f))
            // The total is quantity times price summed over items, e.g. 2 × 450 plus 1 × 300 gives
            // 1200, which intToPrice then formats.
            val total = state.items.sumOf { it.quantity * it.meal.price }
            Text(total.intToPrice(), style = MaterialTheme.typography.titleLarge)
        }
    }
}
