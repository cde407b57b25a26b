package app.account.menu

import app.reservation.ReservationGuestSubtotalInfo

/** The total, in cents. */
fun ReservationGuestSubtotalInfo.total(): Int = total

/** The number of meals ordered. */
fun ReservationGuestSubtotalInfo.count(): Int = itemCount
