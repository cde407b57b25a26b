/*
 * Runs the given worker's suspending work when invoked from a coroutine.
 */
package coroutine

import kotlinx.coroutines.CoroutineScope

class SuspendInvoker(private val worker: SuspendWorker) {

    suspend fun invoke(scope: CoroutineScope) {
        worker.work()
    }
}
