package Y

typealias f_2 = androidx.compose.runtime.Applier<*>
