package foundation

typealias ScrollController = androidx.compose.foundation.lazy.LazyListState
