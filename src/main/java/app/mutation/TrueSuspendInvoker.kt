/*
 * Runs the wrapped block with true and returns its result.
 */
package app.mutation

class TrueSuspendInvoker<T : Any>(private val block: suspend (Boolean) -> T) {
    suspend operator fun invoke(): T = block(true)
}
