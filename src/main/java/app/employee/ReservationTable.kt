/*
 * Serializable reservation table record; the no-argument constructor fills fixed demo values
 * (capacity 4, active) and the companion keeps one such instance as sample.
 */
package app.employee

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReservationTable(
    @SerialName("")
    val id: String,
    val restaurantId: String,
    val name: String,
    val capacity: Int,
    val type: String?,
    val active: Boolean,
    val section: String?,
) {
    constructor(): this(
        "1",
        "1",
        "Table 1",
        4,
        "table",
        true,
        "window",
    )

    companion object {
        val sample: ReservationTable = ReservationTable()
    }
}
