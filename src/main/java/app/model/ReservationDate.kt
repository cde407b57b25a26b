/*
 * Dates and times are both kotlinx-datetime instants under separate names.
 */
package app.model

typealias ReservationDate = kotlinx.datetime.Instant

typealias ReservationTime = kotlinx.datetime.Instant
