/*
 * Stacks a centred message above the caller's content in one column, 8 dp apart; the message text
 * depends only on kind.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/** The city search's message above [content] (the current-location action): kind 1 nothing found, kind 0 nothing typed yet. */
class SearchMessageContent(private val kind: Int, private val content: Any) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Y.call(composer) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Only kind 1 gets the not-found text; kind 0 and every other value get the search
            // prompt.
            Text(if (kind == 1) "No locations found" else "Search for a city")
            (content as @Composable () -> Unit)()
        }
    }
}
