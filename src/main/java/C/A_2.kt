package C

typealias A_2 = androidx.compose.ui.layout.MeasurePolicy
