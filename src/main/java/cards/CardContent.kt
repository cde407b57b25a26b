/*
 * A function object used as a card's ColumnScope body. It shows the item's title as the headline
 * and its subtitle, when present, as supporting text.
 */
package cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ListItem as ListRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import items.ListItem

/** Kind 0: a ListItem as the card's body. */
class CardContent(val item: ListItem, val kind: Int) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = Y.call(composer) {
        // A null subtitle yields null supportingContent, so the row shows one line.
        ListRow(headlineContent = { Text(item.title) }, supportingContent = item.subtitle?.let { { Text(it) } })
    }
}
