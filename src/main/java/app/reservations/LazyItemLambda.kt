/*
 * Supplies the content of each row in lazy lists, in three layouts chosen by kind: a restaurant
 * row with name and address, a restaurant row drawn by ButtonBar, and a menu-item row with an
 * action button. invoke receives the lazy scope, the index and the Composer from the list and
 * hands the Composer and the content for items[index] to Y.call; its changed argument is never
 * read. The meaning of the extra slot depends on kind. It is a list that decides where dividers
 * go, a secondary click handler, or the menu screen state. In kinds 0 and 2, onItemClick receives
 * the row's own element.
 */
package app.reservations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.restaurants.Restaurant as RestaurantSummary
import app.model.restaurants.Restaurant
import app.model.restaurants.BannerData as RestaurantModel
import app.meal.RestaurantMeal as MenuItem
import app.restaurant.menu.MenuItemActionIcon
import app.restaurant.state.MenuScreenState
import app.restaurant.ui.ButtonBar

class LazyItemLambda(
    val items: List<*>,
    val extra: Any?,
    val onItemClick: (Any?) -> Unit,
    val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * Kind 1 passes the secondary handler through extra, and that handler is forwarded to
     * ButtonBar.restaurantRow.
     */
    constructor(
        items: List<*>,
        onItemClick: (Any?) -> Unit,
        extra: Function1<*, *>,
    ) : this(items, extra, onItemClick, 1)

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = Y.call(composer) { content(scope, index) }

    @Composable
    fun content(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // The same element is cast here to the banner type and below to Restaurant, so
                // each kind 0 element must be both, or the row throws a ClassCastException.
                val item = items[index] as RestaurantModel
                Column(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable { onItemClick(item) },
                ) {
                    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                        val restaurant = item as Restaurant
                        Text(
                            text = restaurant.name,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Text(
                            text = restaurant.address,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }

                // No divider after the last row.
                if (index < (extra as List<*>).lastIndex) {
                    // The check uses the lastIndex of extra, not of items, so extra must be a
                    // List. If extra is the same 3-element list as items, dividers follow rows 0
                    // and 1 only.
                    HorizontalDivider()
                }
            }
            1 -> {
                val item = items[index] as RestaurantSummary
                ButtonBar.restaurantRow(
                    item,
                    onClick = onItemClick,
                    onSecondaryClick = extra as Function1<*, *>,
                )
            }
            else -> {
                // Every kind other than 0 and 1 draws a menu item, and extra must then be the
                // MenuScreenState.
                val entry = items[index] as MenuItem
                val state = extra as MenuScreenState
                val actionState = state.actionState
                // Items can't be picked while an action is still loading.
                val enabled = !(actionState != null && actionState.isLoading())

                // animateItem is a member of LazyItemScope, so this modifier is built inside the
                // scope. The row click and the icon button share the same enabled value, so both
                // are disabled together while an action is loading.
                val clickable = with(scope) {
                    Modifier.clickable(enabled = enabled) { onItemClick(entry) }.animateItem()
                }

                Column(modifier = clickable) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The weight gives the two texts whatever width the spacer and icon button
                        // leave. A long name or description is then cut to one line with an
                        // ellipsis and does not push the button out of the row.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = entry.name,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleLarge,
                            )
                            Text(
                                text = entry.description,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        // Tapping the icon sends the same entry to the same handler as tapping the
                        // row.
                        IconButton(onClick = { onItemClick(entry) }, enabled = enabled) {
                            MenuItemActionIcon(state, entry)
                        }
                    }
                }
            }
        }
    }
}
