package D

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo

typealias w_2 = LazyListLayoutInfo

val LazyListLayoutInfo.j: List<LazyListItemInfo> get() = visibleItemsInfo
