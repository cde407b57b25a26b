package p0

typealias p_2 = androidx.compose.ui.focus.FocusRequester
