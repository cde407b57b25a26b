package D

typealias j_2 = androidx.compose.foundation.lazy.LazyListItemInfo
