package app.restaurant.catalog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.restaurants.Restaurant
import app.restaurant.ui2.RestaurantCardContent

/** A restaurant of a catalog section as a card; a tap calls [onClick]. */
@Composable
fun CatalogItemCard(item: Restaurant, onClick: () -> Unit) {
    RestaurantCardContent(Modifier.size(240.dp, 220.dp).clickable(onClick = onClick), item, 0)
}
