package runtime

typealias Composer = androidx.compose.runtime.Composer
