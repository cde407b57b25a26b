package lazylist

typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope

typealias LazyListBuilder = androidx.compose.foundation.lazy.LazyListScope
