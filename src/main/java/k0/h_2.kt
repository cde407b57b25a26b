package k0

typealias h_2 = androidx.compose.ui.Alignment.Horizontal
