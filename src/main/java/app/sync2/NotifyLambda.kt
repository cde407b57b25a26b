package app.sync2

import app.reservation.ReservationService

internal class NotifyLambda(private val manager: ConfigViewModel, private val request: SyncRequest) {
    @Suppress()
    suspend operator fun invoke() {
        (manager.repository as ReservationService).saveGuest(
            manager.config.id,
            request.entry.guest.name,
            if (request is ExistingGuestSync) request.entry.guest.contact else null,
        )
    }

}
