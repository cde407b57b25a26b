package Y

typealias o_2 = androidx.compose.runtime.Composer
