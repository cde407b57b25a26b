package app.sync2

import app.reservation.ReservationService

internal class FetchAllLambda(private val manager: ConfigViewModel) {
    @Suppress()
    suspend operator fun invoke(): Any? {
        // Returns the reservation for the current config id; the cast fails for other
        // repositories.
        return (manager.repository as ReservationService).getReservation(manager.config.id)
    }

}
