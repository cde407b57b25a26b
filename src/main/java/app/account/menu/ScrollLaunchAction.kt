/*
 * Launches a scroll in the given scope each time it is invoked: kind 0 animates the list to its
 * first item, other kinds run ScrollSheetToTop.
 */
package app.account.menu

import androidx.compose.foundation.lazy.LazyListState
import app.ui.reservation.ScrollSheetToTop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollLaunchAction(private val scope: CoroutineScope, private val listState: LazyListState, private val kind: Int) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> scope.launch { listState.animateScrollToItem(0) }.let { }
        else -> scope.launch { ScrollSheetToTop(listState) }.let { }
    }
}
