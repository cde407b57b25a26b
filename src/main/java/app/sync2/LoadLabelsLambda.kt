package app.sync2

import app.common.AppUtils
import reservations.ReservationWithInviteStatus
import kotlinx.coroutines.CoroutineScope

internal class LoadLabelsLambda(private val manager: ConfigViewModel) {
    @Suppress("AsyncToSync")
    suspend operator fun invoke(scope: CoroutineScope) {
        // Feeds refreshState through updateWithCurrentValue with the reservation for the
        // reservation's id.
        AppUtils.reloadAndAwait(manager.reservationResource) { FetchAllLambda(manager).invoke() as ReservationWithInviteStatus? }
    }
}
