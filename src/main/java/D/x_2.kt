package D

import androidx.compose.foundation.lazy.LazyListItemInfo

typealias x_2 = LazyListItemInfo

val LazyListItemInfo.l: Any get() = key
