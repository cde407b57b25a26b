package app.employee

import app.model.restaurants.RestaurantId
import app.qr.Timestamp
import users.UserId
import kotlinx.serialization.Serializable

@Serializable
data class Reservation(
    val id: ReservationId,
    val time: Timestamp?,
    val createdAt: Timestamp,
    val state: ReservationState = ReservationState.Unknown,
    val restaurantId: RestaurantId,
    val fixedPartySize: Boolean,
    val partySize: Int,
    val userId: UserId,
    val preferredTableLocation: MealType? = null,
    val name: String?,
    val accelerated: Boolean,
    val managingEmployeeId: String? = null,
    val comment: String? = null,
    val kind: ReservationKind,
    val assignedTableId: String? = null,
) {
    public companion object {
        public val sample = Reservation(
            id = ReservationId("1"),
            time = Timestamp.fromString(""),
            createdAt = Timestamp.fromString(""),
            state = ReservationState.Active,
            restaurantId = RestaurantId("1"),
            fixedPartySize = false,
            partySize = 2,
            userId = UserId("1"),
            preferredTableLocation = MealType.Bar,
            name = "",
            accelerated = false,
            managingEmployeeId = "1",
            comment = "This is a comment",
            assignedTableId = null,
            kind = ReservationKind.dinein,
        )
    }
}
