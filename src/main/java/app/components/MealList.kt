/*
 * Lists the menu's meals in a lazy column, each with its name and a price formatted by
 * AppUtils.centsToDollars; while order is loading, a spinner item comes first.
 */
package app.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.common.AppUtils
import app.meal.RestaurantMeal
import app.menu.MenuData
import app.resource.Async

/** The menu's meals with their prices; a spinner heads the list while the order loads. */
fun ButtonBar.mealList(modifier: Modifier, menu: MenuData, order: Async, composer: Composer, changed: Int, mask: Int) = Y.call(composer) {
    LazyColumn(modifier) {
        // The spinner is an extra lazy item, so it scrolls with the meals instead of overlaying
        // them.
        if (order.isLoading) item { CircularProgressIndicator() }
        // Every entry of menu.items must be a RestaurantMeal, or the cast below throws.
        items(menu.items) { meal ->
            meal as RestaurantMeal
            ListItem(headlineContent = { Text(meal.name) }, trailingContent = { Text(AppUtils.centsToDollars(meal.price)) })
        }
    }
}
