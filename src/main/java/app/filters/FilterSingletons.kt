/*
 * Holds the filter button's list icon as one reusable composable lambda, with an accessibility
 * label.
 */
package app.filters

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The filter button's icon. */
object FilterSingletons {
    val iconContent: @Composable () -> Unit = { Icon(Icons.Filled.FilterList, contentDescription = "Filter") }
}
