/*
 * Gives LazyListState, a lazy list's scroll state, an app-local name.
 */
package app.compose

typealias ScrollPosition = androidx.compose.foundation.lazy.LazyListState
