/*
 * Chooses a menu row's trailing icon from the screen's shared action state.
 */
package app.restaurant.menu

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.meal.RestaurantMeal
import app.restaurant.state.MenuScreenState

/** A menu row's action icon: a spinner while this meal's details load, else the details icon. */
@Composable
fun MenuItemActionIcon(state: MenuScreenState, entry: RestaurantMeal) {
    val action = state.actionState
    // All three checks must hold: an action exists, it is loading, and its data is a meal with
    // this row's id. While meal 7 loads, only row 7 spins, and data of any other type never
    // matches.
    if (action != null && action.isLoading() && (action.data as? RestaurantMeal)?.id == entry.id) {
        CircularProgressIndicator(Modifier.size(18.dp))
    } else {
        Icon(Icons.Filled.Info, contentDescription = "Details of ${entry.name}")
    }
}
