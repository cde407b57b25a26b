package app.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.account.menu.MealSummaryContent
import app.order.MealSummaryState
import app.resource.Async
import reservation.meals.ReservationMealWithCustomizations

/** The order's meals (the summary once loaded) with edit and delete, in compiled form. */
fun ButtonBar.mealSheet(
    modifier: Modifier?, summary: Async, onEdit: (Any?) -> Unit, onDelete: (Any?) -> Unit, unused: Any?,
    composer: Composer, changed: Int, mask: Int,
) = Y.call(composer) {
    val state = summary.dataOrNull() as MealSummaryState?
    if (state != null) MealSummaryContent(state, onDelete as (ReservationMealWithCustomizations) -> Unit, onEdit)
}
