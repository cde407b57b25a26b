package k0

typealias r_2 = androidx.compose.ui.Modifier
