package app.panels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.query.SearchState
import common.ListModel

/** The found rows; a click selects one. */
@Composable
fun ResultsPanel(model: ListModel, search: SearchState, onSelect: (Any?) -> Unit) {
    LazyColumn {
        items(model.items) { item ->
            ListItem(headlineContent = { Text(item.toString()) }, modifier = Modifier.clickable { onSelect(item) })
        }
    }
}

object PanelLambdas {
    /** The search bar's expanded content: the bar never expands, the results show below it. */
    val searchContent: @Composable ColumnScope.() -> Unit = {}
}
