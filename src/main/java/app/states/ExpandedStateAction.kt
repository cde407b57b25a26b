/*
 * Closes a dropdown by writing false into the expanded state it shares with the menu.
 */
package app.states

import androidx.compose.runtime.MutableState

/** Closes the dropdown. */
class ExpandedStateAction(private val expanded: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
