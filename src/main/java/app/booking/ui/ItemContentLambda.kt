package app.booking.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.model.restaurants.Restaurant
import app.restaurant.catalog.CatalogItemCard
import app.restaurant.catalog.MinuteFormat
import app.restaurant.ui.ButtonBar

/**
 * A lazy list's item body: kind 1 a catalog section's restaurant row, kind 2 a restaurant card of a row, kind 3 a
 * suggested restaurant's chip. A tap passes the item to [onItemClick].
 */
class ItemContentLambda(val kind: Int, val items: List<*>, val onItemClick: ((Any?) -> Unit)?) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = Y.call(composer) { content(index) }

    @Composable
    fun content(index: Int) {
        val item = items[index]
        when (kind) {
            1 -> ButtonBar.restaurantRow(item as Restaurant, { onItemClick?.invoke(it) }, onItemClick ?: {})
            2 -> CatalogItemCard(item as Restaurant) { onItemClick?.invoke(item) }
            else -> InputChip(selected = true, onClick = { onItemClick?.invoke(item) }, label = { Text((item as MinuteFormat).primaryText) })
        }
    }
}
