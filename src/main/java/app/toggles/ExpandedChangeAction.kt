package app.toggles

import androidx.compose.runtime.MutableState

/** The dropdown's onExpandedChange: stores the requested state. */
class ExpandedChangeAction(private val expanded: MutableState<Boolean>, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        expanded.value = value
    }
}
