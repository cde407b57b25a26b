package G

typealias G_2 = androidx.compose.foundation.pager.PagerScope
