package app.sync2

import app.di.ModuleFactory
import app.reservation.ReservationGetRequest
import app.reservation.ReservationService
import reservations.AuthMode

 internal class FetchTypeLambda(private val manager: ConfigViewModel) {

    @Suppress()
    suspend operator fun invoke(): Any? {
        val service = manager.repository as ReservationService
        val request = ReservationGetRequest(service, manager.config.id, 0)
        // Runs the get request on the service's client directly and reads the response as a
        // nullable AuthMode.
        return service.client.execute(ModuleFactory.typeInfo<AuthMode?>(), request)
    }

}
