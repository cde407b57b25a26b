package D

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

typealias H_2 = LazyListState

fun LazyListState.h(): LazyListLayoutInfo = layoutInfo
