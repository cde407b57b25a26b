/*
 * One reservation slot: its instant, an availability flag and a nullable timeId.
 */
package app.restaurant.catalog

import kotlinx.serialization.Serializable

@Serializable(with = ReservationAvailabilityOptionSerializer::class)
data class ReservationAvailabilityOption(
    val date: kotlinx.datetime.Instant,
    val available: Boolean,
    val timeId: String?,
)
