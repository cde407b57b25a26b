package app.sync2

import app.log.AppLog
import app.reservation.ReservationService
import app.ui.compose.ConstantSupplier
import java.io.IOException

internal class RetryOnIoLambda(private val block: suspend () -> Any?, private val manager: ConfigViewModel) {
    @Suppress()
    suspend operator fun invoke(): Any? {
        // Only IOException is caught; any other exception skips the reload and the isRefreshing
        // reset.
        try {
            block()
        } catch (err: IOException) {
            manager.clearSelection()
            AppLog.logError(null, err, ConstantSupplier(12))
        }
        // The items are reloaded whether or not the block failed
        val items = (manager.repository as ReservationService).listItems(manager.config.id)
        // Runs only after listItems returns, so isRefreshing stays set if listItems throws.
        manager.updateState { it.copy(isRefreshing = false) }
        return items
    }

}
