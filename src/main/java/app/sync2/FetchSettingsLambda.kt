package app.sync2

import app.reservation.FilterMode
import app.reservation.ReservationService

 internal class FetchSettingsLambda(private val manager: ConfigViewModel) {

    @Suppress()
    suspend operator fun invoke(): Any? {
        // The cast throws ClassCastException unless repository is a ReservationService.
        return (manager.repository as ReservationService).listOrders(manager.config.id, FilterMode.All)
    }

}
