/*
 * Holds the scroll-to-top arrow icon as one reusable composable lambda, with an accessibility
 * label.
 */
package app.meals

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The meals top bar's scroll-to-top icon. */
object MealTopBarSingletons {
    val scrollIcon: @Composable () -> Unit = { Icon(Icons.Filled.KeyboardArrowUp, contentDescription = "Scroll to top") }
}
