package guests

import reservations.ReservationOrder

/** The guest chosen on the members screen. */
data class GuestSelection(val guest: ReservationOrder)
