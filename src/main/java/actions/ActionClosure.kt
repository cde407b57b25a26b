package actions

/** A remembered click handler (kinds 2 and 3 of SearchBarContent): runs [action]. */
class ActionClosure(private val kind: Int, private val action: Function0<*>) : () -> Unit {
    override fun invoke() {
        action()
    }
}
