package flowutil

import kotlinx.coroutines.flow.Flow

/** Collects the flow, handing each value to [action]. */
suspend fun <T> Flow<T>.collectWith(action: suspend (T) -> Unit) = collect { action(it) }
