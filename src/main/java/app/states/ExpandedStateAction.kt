package app.states

/** Closes the dropdown. */
class ExpandedStateAction(private val expanded: Y.q0_2<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
