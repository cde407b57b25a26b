package Y

typealias B0_2 = androidx.compose.runtime.CompositionLocalMap
