/*
 * Exposes the visible items of a lazy list layout as a property.
 */
package D

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo


val LazyListLayoutInfo.j: List<LazyListItemInfo> get() = visibleItemsInfo
