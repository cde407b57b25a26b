package app.order

import app.reservation.ReservationOrderMealSelections
import app.resource.Failure
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import reservations.ReservationGuestWithOwner
import reservations.ReservationOrderId

/** One order of the party with the meals chosen in it, as the members screen's order sheet lists them. */
data class ReservationGuest(val guest: ReservationGuestWithOwner, val selections: ReservationOrderMealSelections?) {
    fun id(): ReservationOrderId = guest.member.id

    /** The number of meals in the order, each counted by its quantity. */
    fun quantity(): Int = selections?.meals?.sumOf { it.quantity } ?: 0

    companion object {
        /** Pairs each order of [guests] with its meals from [orders]; a failure or a running load of either shows through. */
        fun join(
            orders: Resource<List<ReservationOrderMealSelections>>,
            guests: Resource<List<ReservationGuestWithOwner>>,
        ): Resource<List<ReservationGuest>> {
            val data = guests.data?.map { guest -> ReservationGuest(guest, orders.data?.find { it.orderId == guest.member.id }) }
            return when {
                guests is Failure -> Failure(data, guests.throwable)
                orders is Failure -> Failure(data, orders.throwable)
                guests is Loading || orders is Loading -> Loading(data)
                else -> Success(data.orEmpty())
            }
        }
    }
}
