package D

typealias y_2 = androidx.compose.foundation.lazy.LazyListScope
