package Y

typealias y1_2 = androidx.compose.runtime.CompositionLocal<*>
