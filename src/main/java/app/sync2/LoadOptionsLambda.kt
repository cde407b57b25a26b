package app.sync2

import app.common.AppUtils
import kotlinx.coroutines.CoroutineScope

internal class LoadOptionsLambda(private val manager: ConfigViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Feeds the subtotal state with the reservation's subtotal.
        AppUtils.reloadAndAwait(manager.subtotalResource) { manager.repository.getSubtotal(manager.initialReservation.id.id) }
    }
}
