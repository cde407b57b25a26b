package app.filters

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** The filter's open menu: one entry per item; a pick goes to [onSelect]. */
object FilterMenu {
    fun dropdown(items: List<*>, onSelect: (Any?) -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) = Y.call(composer) {
        DropdownMenu(expanded = true, onDismissRequest = onDismiss) {
            for (item in items) DropdownMenuItem(text = { Text(item.toString()) }, onClick = { onSelect(item) })
        }
    }
}
