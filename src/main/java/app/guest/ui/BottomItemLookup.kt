/*
 * Reads the visible items of a lazy list's layout info. Kind 0 returns the l key of the item that
 * e6.g_2.Z picks from the j list, or null; any other kind reports whether no item has the key
 * "bottom_item".
 */
package app.guest.ui

import D.h
import D.j
import D.l
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

internal class BottomItemLookup(private val sheetListState: LazyListState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val first = e6.g_2.Z((sheetListState.h() as LazyListLayoutInfo).j) as LazyListItemInfo?;
                return if (first != null) (first as LazyListItemInfo).l else null;
            }
            else -> {
                // true when no visible item carries the "bottom_item" key
                var found: Any? = null;
                val items = (sheetListState.h() as LazyListLayoutInfo).j;
                // Starts the iterator past the last element and walks backward, stopping at the
                // first match. An empty list ends the loop at once and yields true; for keys ["a",
                // "bottom_item"] the first step matches and false is returned.
                val iter = items.listIterator(items.size);
                while (iter.hasPrevious()) {
                    val item = iter.previous();
                    if ((item as LazyListItemInfo).l == "bottom_item") {
                        found = item;
                        break;
                    }
                }
                return found == null;
            }
        }
    }
}
