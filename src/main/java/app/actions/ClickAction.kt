package app.actions

/** A click handler; kind 4 runs the submit action it holds. */
class ClickAction(private val kind: Int, private val action: Function0<*>) : () -> Unit {
    override fun invoke() {
        action()
    }
}
