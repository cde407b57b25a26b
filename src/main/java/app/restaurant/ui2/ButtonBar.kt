/*
 * Wraps a restaurant in a Material card whose body RestaurantCard builds for the given kind.
 * ButtonBar turns a null modifier into plain Modifier and always uses kind 0.
 */
package app.restaurant.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.restaurants.Restaurant

/** The restaurant card: image above the name, cuisines and price (RestaurantCard kind 0). */
fun ButtonBar(modifier: Modifier?, restaurant: Restaurant, composer: Composer, changed: Int, mask: Int) =
    Y.call(composer) { RestaurantCardContent(modifier ?: Modifier, restaurant, 0) }

@Suppress("UNCHECKED_CAST")
@Composable
fun RestaurantCardContent(modifier: Modifier, restaurant: Restaurant, kind: Int) {
    // RestaurantCard's result is cast to a ColumnScope composable and invoked inside the card's
    // column.
    Card(modifier) { (RestaurantCard(restaurant, kind) as @Composable ColumnScope.() -> Unit)() }
}
