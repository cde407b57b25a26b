package app.booking.ui

/** Kind 4: closes with no result (the callback gets null). */
class DismissCallback(val kind: Int, val callback: (Any?) -> Any?) : () -> Unit {
    override fun invoke() {
        callback(null)
    }
}
