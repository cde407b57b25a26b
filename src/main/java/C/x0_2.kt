package C

typealias x0_2 = androidx.compose.foundation.layout.PaddingValues
