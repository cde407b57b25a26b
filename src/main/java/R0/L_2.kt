package R0

typealias L_2 = androidx.compose.ui.text.TextStyle
