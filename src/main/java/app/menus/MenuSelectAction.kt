package app.menus

import androidx.compose.runtime.MutableState

/** A dropdown item's click: selects the item and closes the menu. */
class MenuSelectAction(
    private val onSelect: (String) -> Unit,
    private val item: String,
    private val expanded: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(item)
        expanded.value = false
    }
}
