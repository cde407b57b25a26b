package Y

typealias q0_2<T> = androidx.compose.runtime.MutableState<T>
