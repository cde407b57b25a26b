package app.employee

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The constant names are the wire values.
 */
@Serializable
@SerialName("run.letseat.app.service.net.work.ReservationKind")
enum class ReservationKind {
    dinein,
}
