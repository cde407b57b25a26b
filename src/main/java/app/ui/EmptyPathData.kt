@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.resource.Async
import app.ui.picker.EmptyItemLambda

/** Kind 4: the date card's body: the date picker; a picked date goes to [onSelect] while the availability is not loading. */
class EmptyPathData(val availability: Async, val state: EmptyItemLambda, val onSelect: (Any?) -> Unit, val kind: Int) :
    (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = Y.call(composer) {
        DatePicker(state = state, showModeToggle = false)
        LaunchedEffect(state.selectedDateMillis) {
            if (!availability.isLoading) state.selectedDateMillis?.let { onSelect(it) }
        }
    }
}
