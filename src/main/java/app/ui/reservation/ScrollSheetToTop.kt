package app.ui.reservation

import androidx.compose.foundation.lazy.LazyListState

/** Jumps the sheet's list back to its first item. */
suspend fun ScrollSheetToTop(listState: LazyListState) = listState.scrollToItem(0)
