/*
 * Marks the request's member as syncing, then refreshes items with a NotifyLambda block that
 * removes that member from the reservation.
 */
package app.sync2

import kotlinx.coroutines.CoroutineScope

internal class SyncPrefsLambda(private val manager: ConfigViewModel, private val request: SyncRequest) {
    @Suppress()
    suspend operator fun invoke(scope: CoroutineScope) {
        manager.updateState { slice -> slice.copy(syncingIds = slice.syncingIds + request.entry.member.id) }
        manager.refreshItems(NotifyLambda(manager, request)::invoke)
    }

}
