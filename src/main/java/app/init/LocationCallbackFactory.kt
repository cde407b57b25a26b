package app.init

import androidx.compose.runtime.State

/**
 * Builds a log message from a captured value; kind 3 is the start screen's state, 16 the result
 * of a sign-in action.
 */
class LocationCallbackFactory(
    val value: Any?,
    val kind: Int,
) : () -> String {
    override fun invoke(): String = when (kind) {
        3 -> "Start state: ${(value as State<*>).value}"
        else -> "Sign-in action finished: $value"
    }
}
