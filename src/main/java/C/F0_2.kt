package C

typealias F0_2 = androidx.compose.ui.layout.MeasurePolicy
