package lazylist

typealias ListScope = androidx.compose.foundation.lazy.LazyListScope
