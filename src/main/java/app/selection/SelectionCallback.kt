package app.selection

import androidx.compose.runtime.MutableState

/** Kind 9: hands the picked item on and closes the menu. */
class SelectionCallback(val kind: Int, val onSelect: (Any?) -> Unit, val expanded: MutableState<Boolean>) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        onSelect(item)
        expanded.value = false
    }
}
