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
)
