/*
 * Shows a meal's type, as its name property returns it, as a small padded label in the labelSmall
 * style.
 */
package app.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.meal.RestaurantMeal

/** A meal's type (entree, dessert ...) as a small tag. */
@Composable
fun MealTag(meal: RestaurantMeal) {
    Text(meal.type.name, Modifier.padding(horizontal = 8.dp, vertical = 4.dp), style = MaterialTheme.typography.labelSmall)
}
