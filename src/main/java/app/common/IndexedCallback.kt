package app.common

import app.state.ObservableMap

/**
 * Log messages built on demand; kind 20 reports an ObservableMap snapshot being published.
 */
class IndexedCallback(private val target: Any?, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        20 -> "Publishing map snapshot with ${(target as ObservableMap).size} entries"
        else -> "Callback $kind for $target"
    }
}
