package search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector
import app.resource.Async
import app.resource.LoadEmpty

object SearchItems {
    /** A search row's leading icon: none while [state] is loading, else the search mark. */
    fun itemFor(state: Async, query: String, selected: Any?): ImageVector? = if (state == LoadEmpty) null else Icons.Filled.Search
}
