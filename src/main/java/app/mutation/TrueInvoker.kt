/*
 * Runs the wrapped block with true within a CoroutineScope, dropping its result.
 */
package app.mutation

import kotlinx.coroutines.CoroutineScope

class TrueInvoker<T : Any>(private val block: suspend (Boolean) -> T) {
    suspend operator fun CoroutineScope.invoke() {
        block(true)
    }
}
