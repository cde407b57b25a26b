package app.time

/** The day of a reservation (an instant of that day). */
typealias ReservationDate = kotlinx.datetime.Instant

/** The time of a reservation. */
typealias ReservationTime = kotlinx.datetime.Instant
