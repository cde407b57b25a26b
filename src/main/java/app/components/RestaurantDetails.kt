/*
 * Lays out the restaurant panel from top to bottom: a 240 dp card, the address, an Hours heading,
 * the hours block and a full-width Reserve button.
 */
package app.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.restaurants.Restaurant
import app.restaurant.catalog.RestaurantDetails
import app.restaurant.ui2.RestaurantCard
import app.restaurant.ui2.RestaurantCardContent

/** The restaurant panel: its card, address and hours (still loading while [refreshing]), then [onClick] reserves. */
@Suppress("UNCHECKED_CAST")
fun ButtonBar.RestaurantDetails(
    column: ColumnScope, restaurant: Restaurant, refreshing: Boolean, options: RestaurantDetails, onClick: Any,
    composer: Composer, changed: Int, mask: Int,
) = Y.call(composer) {
    RestaurantCardContent(Modifier.fillMaxWidth().height(240.dp), restaurant, 0)
    Text(restaurant.address, Modifier.padding(horizontal = 16.dp))
    // The hours block below gets true, its loading state, only while refreshing and hours is still
    // null. When refreshing with hours already loaded, it gets false and shows the hours.
    Text("Hours", Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleMedium)
    (RestaurantCard(restaurant, 2) as @Composable (Boolean) -> Unit)(refreshing && restaurant.hours == null)
    // onClick must be a no-argument function, or the cast throws on tap; its return value is
    // discarded.
    Button(onClick = { (onClick as () -> Any?)() }, modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) { Text("Reserve") }
}
