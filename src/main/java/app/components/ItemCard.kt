package app.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A card holding [content], in compiled form (bit 0 of [mask]: modifier left at its default). */
fun ButtonBar.itemCard(changed: Int, mask: Int, composer: Composer, modifier: Modifier?, content: Any) = Y.call(composer) {
    Card(if (mask and 1 == 0) modifier ?: Modifier else Modifier, content = Y.with1<ColumnScope>(content))
}
