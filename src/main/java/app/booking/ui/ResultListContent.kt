/*
 * Renders the city search results as lazy list rows: each entry shows city and address with a
 * divider after it, and a tap on a row passes its CityResult to onSelect.
 */
package app.booking.ui

import E8.CityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The city search's results (kind 0): each city with its address; a tap hands it to [onSelect]. */
@Suppress("UNCHECKED_CAST")
class ResultListContent(private val kind: Int, private val items: List<*>, private val onSelect: Any) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Every element of items must be a CityResult, and onSelect must take one argument;
        // otherwise a cast throws ClassCastException while the row composes or when it is tapped.
        scope.items(items) { item ->
            val city = item as CityResult
            Column(Modifier.fillMaxWidth().clickable { (onSelect as (Any?) -> Any?)(city) }.padding(16.dp)) {
                Text(city.city)
                Text(city.address)
            }
            HorizontalDivider()
        }
    }
}
