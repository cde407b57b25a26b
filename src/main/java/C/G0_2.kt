package C

typealias G0_2 = androidx.compose.foundation.layout.RowScope
