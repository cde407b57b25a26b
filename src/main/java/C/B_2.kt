package C

typealias B_2 = androidx.compose.foundation.layout.ColumnScope
