package C

typealias j_2 = androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical
