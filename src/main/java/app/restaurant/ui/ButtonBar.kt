package app.restaurant.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.restaurants.Restaurant
import app.restaurant.ui2.RestaurantCardContent

/** The restaurant list pieces. */
object ButtonBar {
    /** A restaurant as a row (image beside name, cuisines and price); tapping it calls [onClick]. */
    @Composable
    fun restaurantRow(item: Restaurant, onClick: (Any?) -> Unit, onSecondaryClick: Function1<*, *>) {
        RestaurantCardContent(Modifier.fillMaxWidth().height(96.dp).padding(horizontal = 16.dp).clickable { onClick(item) }, item, 1)
    }
}
