package reservation.meals

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** One line per customization of [meal]: " - " and the customization's name, then its chosen options. */
@Composable
fun MealCustomizations(meal: ReservationMealWithCustomizations) {
    for (customization in meal.customizations) {
        Text(" - " + customization.name + ": " + customization.options.joinToString { it.name })
    }
}
