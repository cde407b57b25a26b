package app.ui

/** The dismiss action of an error message: nothing more to do. */
class ErrorMessageAction(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
