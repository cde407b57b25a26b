package app.actions

/** A click handler; kind 4 runs the submit action it holds. */
@Suppress("UNCHECKED_CAST")
class ClickAction(private val kind: Int, private val action: Any) : () -> Unit {
    override fun invoke() {
        (action as () -> Any?)()
    }
}
