package app.account.menu

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Scrolls the list to the first item of [section], or to the top if the section is unknown. */
internal fun CoroutineScope.scrollToSection(
    scrollState: LazyListState,
    sectionStartIndices: List<Int>,
    section: Int,
) {
    // Returns immediately. The animation runs in the caller's scope and stops when that scope is
    // cancelled.
    launch {
        scrollState.animateScrollToItem(sectionStartIndices.getOrNull(section) ?: 0)
    }
}
