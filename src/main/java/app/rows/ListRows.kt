package app.rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import common.ListModel

/** The list's rows; a click selects a row. onToggle and onAction serve rows with controls. */
class ListRows(
    val model: ListModel,
    val onSelect: (Any?) -> Unit,
    val onToggle: (Any?) -> Unit,
    val onAction: (Any?) -> Unit,
    val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(model.items) { item ->
            ListItem(headlineContent = { Text(item.toString()) }, modifier = Modifier.clickable { onSelect(item) })
        }
    }
}
