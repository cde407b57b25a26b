package app.sync2

import app.log.AppLog
import reservations.ReservationGuestWithOwner
import java.io.IOException

internal class RetryOnIoLambda(private val block: suspend () -> Any?, private val manager: ConfigViewModel) {
    @Suppress()
    suspend operator fun invoke(): List<ReservationGuestWithOwner> {
        // Only IOException is caught; any other exception skips the reload and the isRefreshing
        // reset.
        try {
            block()
        } catch (err: IOException) {
            manager.updateState { it.copy(syncingIds = emptySet()) }
            AppLog.log(throwable = err, message = { "Error refreshing reservation guests" })
        }
        // The items are reloaded whether or not the block failed
        val items = manager.repository.listMembers(manager.initialReservation.id.id)
        // Runs only after listMembers returns, so isRefreshing stays set if listMembers throws.
        manager.updateState { it.copy(isRefreshing = false) }
        return items
    }

}
