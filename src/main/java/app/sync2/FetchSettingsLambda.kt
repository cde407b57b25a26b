/*
 * Lists the reservation's orders with the All filter, returning them untyped as Any?.
 */
package app.sync2

import app.reservation.GetReservationMealSelectionsFilter as FilterMode

 internal class FetchSettingsLambda(private val manager: ConfigViewModel) {

    @Suppress()
    suspend operator fun invoke(): Any? {
        return manager.repository.listOrders(manager.initialReservation.id.id, FilterMode.All)
    }

}
