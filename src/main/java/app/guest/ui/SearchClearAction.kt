/*
 * Closing action: marks search inactive, clears the query by passing "" to onQueryChange, then
 * runs onClose, in that order.
 */
package app.guest.ui

import androidx.compose.runtime.MutableState

internal class SearchClearAction(private val onQueryChange: (String) -> Unit, private val onClose: () -> Unit, private val searchActiveState: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        searchActiveState.value = false;
        onQueryChange("");
        onClose();
    }
}
