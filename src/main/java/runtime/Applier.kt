package runtime

typealias Applier<N> = androidx.compose.runtime.Applier<N>
