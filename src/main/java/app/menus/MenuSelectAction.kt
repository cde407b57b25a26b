package app.menus

/** A dropdown item's click: selects the item and closes the menu. */
class MenuSelectAction(
    private val onSelect: (String) -> Unit,
    private val item: String,
    private val expanded: Y.q0_2<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(item)
        expanded.value = false
    }
}
