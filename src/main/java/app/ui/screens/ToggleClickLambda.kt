package app.ui.screens

/**
 * Click handler that either passes the flipped checked state to a callback or runs a callback
 * while unchecked; [kind] selects which.
 */
class ToggleClickLambda : Function0<Unit> {

    val callbackStored: Function<*>?
    val checked: Boolean
    /**
     * 0 means the callback takes the new state; 1 means it takes no argument.
     */
    val kind: Int

    constructor(
        callback: Function0<Unit>?,
        checked: Boolean
    ) {
        this.checked = checked
        this.callbackStored = callback
        this.kind = 1
    }

    constructor(
        callback: Function1<Boolean, Unit>?,
        checked: Boolean
    ) {
        this.checked = checked
        this.callbackStored = callback
        this.kind = 0
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val callback = callbackStored as Function1<Boolean, Unit>
                // Sends the flipped state; checked true sends false.
                callback.invoke(!checked)
            }
            else -> {
                // Runs only while unchecked; a null callback throws then but is harmless while
                // checked.
                val callback = callbackStored as Function0<Unit>?
                if (!checked) callback!!.invoke()
            }
        }
    }
}
