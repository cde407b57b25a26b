/*
 * Fetches the reservation as a nullable AuthMode by building a ReservationGetRequest for its id
 * and sending it through the service's client.
 */
package app.sync2

import app.reservation.ReservationGetRequest
import app.reservation.ReservationService
import de.jensklingenberg.ktorfit.converter.TypeData
import io.ktor.util.reflect.typeInfo
import reservations.ReservationWithInviteStatus as AuthMode

 internal class FetchTypeLambda(private val manager: ConfigViewModel) {

    @Suppress()
    suspend operator fun invoke(): AuthMode? {
        // The cast throws ClassCastException when the repository is not a ReservationService.
        val service = manager.repository as ReservationService
        val request = ReservationGetRequest(service, manager.initialReservation.id.id, 0)
        return service.client.suspendRequest<AuthMode?>(TypeData.createTypeData("", typeInfo<AuthMode?>()), request)
    }

}
