package lazylist

typealias ListState = androidx.compose.foundation.lazy.LazyListState
