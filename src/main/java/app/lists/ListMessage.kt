/*
 * Two list fallbacks: a message text, and a no-results notice with a retry for searches.
 */
package app.lists

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.query.SearchState
import common.ListModel

@Composable
fun ListMessage(model: ListModel) {
    // Without a model message, the generic fallback text shows.
    Text(model.message ?: "Nothing to show")
}

/** Shown when a search found nothing: the text searched for and a retry. */
@Composable
fun EmptyResults(isEmpty: Boolean, search: SearchState, onSelect: (Any?) -> Unit, onRetry: () -> Unit) {
    // Nothing is drawn when the list has items or the query is blank, for example "  ".
    if (isEmpty && search.query.isNotBlank()) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("No results for \"${search.query}\"")
            TextButton(onClick = onRetry) { Text("Retry") }
        }
    }
}
