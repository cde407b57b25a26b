package app.toggles

/** The dropdown's onExpandedChange: stores the requested state. */
class ExpandedChangeAction(private val expanded: Y.q0_2<Boolean>, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        expanded.value = value
    }
}
