/*
 * Reruns the manager's refreshItems and ignores the given coroutine scope.
 */
package app.sync2

import kotlinx.coroutines.CoroutineScope

internal class RetrySyncLambda(private val manager: ConfigViewModel) {
    @Suppress()
    suspend operator fun invoke(scope: CoroutineScope) {
        manager.refreshItems()
    }
}
