/*
 * Draws the booking bar section picked by kind from the current BookingState and reports edits
 * through onUpdate. The class is itself a function of the composer and an Int, so callers invoke
 * it directly. The party-size slider hands its positions to OptionChangeHandler, and
 * MenuContentBuilder supplies the location chips.
 */
package app.ui.booking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.sync2.BookingState

/** The booking bar's sections: kind 1 the party-size slider, kind 2 the table-location chips. */
class MenuSectionContent(val kind: Int, val onUpdate: (BookingState) -> Unit, val state: BookingState) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = Y.call(composer) {
        // Any kind other than 1 draws the location chips.
        when (kind) {
            1 -> {
                Text("Party size: ${state.quantity}", style = MaterialTheme.typography.titleSmall)
                // A range of 1 to 20 with 18 steps gives 20 stops, one per whole party size; the
                // raw float position goes to OptionChangeHandler as it is.
                Slider(
                    value = state.quantity.toFloat(),
                    onValueChange = { OptionChangeHandler(1, onUpdate, state).invoke(it) },
                    valueRange = 1f..MAX_PARTY.toFloat(),
                    steps = MAX_PARTY - 2,
                )
            }
            else -> {
                Text("Table location", style = MaterialTheme.typography.titleSmall)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = MenuContentBuilder(2, onUpdate, state) as @Composable FlowRowScope.() -> Unit)
            }
        }
    }

    companion object {
        const val MAX_PARTY = 20
    }
}
