/*
 * Reservation holds one booking, with its restaurant, user, party size and optional table details.
 * Serialization goes through ReservationSerializer, which builds instances with the internal
 * constructor from a presence bitmask and raw id strings. The serializer also takes the element
 * serializers for state, preferredTableLocation and kind from the companion's serializers array.
 * The companion also holds a fixed sample instance.
 */
package app.employee

import app.model.restaurants.RestaurantId
import time.Timestamp
import time.fromString
import users.UserId
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Only state and the four nullable fields with defaults may be left out of the primary
 * constructor; every other property has to be given.
 */
@Serializable(with = ReservationSerializer::class)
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
    // Used by the serializer; fails when one of the required fields was absent, and gives the
    // optional ones their defaults.
    @OptIn(InternalSerializationApi::class)
    internal constructor(
        bitMask0: Int,
        id_: String?,
        time: Timestamp?,
        createdAt: Timestamp?,
        state: ReservationState?,
        restaurantId_: String?,
        fixedPartySize: Boolean,
        partySize: Int,
        userId_: String?,
        preferredTableLocation: MealType?,
        name: String?,
        accelerated: Boolean,
        managingEmployeeId: String?,
        comment: String?,
        kind: ReservationKind?,
        assignedTableId: String?
    ) : this(
        id = run {
            // The presence check runs inside the id block, which is evaluated first, so an absent
            // required field raises a missing-field error naming that field instead of a
            // NullPointerException from a later !!.
            if (0x26F7 != (bitMask0 and 0x26F7)) {
                throwMissingFieldException(bitMask0, 0x26F7, ReservationSerializer.descriptor)
            }
            // The raw strings are wrapped into their value classes only after the check, so the !!
            // casts here and below rely on it having passed.
            ReservationId(id_!!)
        },
        time = time,
        createdAt = createdAt!!,
        state = if ((bitMask0 and 0x8) == 0) ReservationState.Unknown else state!!,
        restaurantId = RestaurantId(restaurantId_!!),
        fixedPartySize = fixedPartySize,
        partySize = partySize,
        userId = UserId(userId_!!),
        preferredTableLocation = preferredTableLocation,
        name = name,
        accelerated = accelerated,
        managingEmployeeId = managingEmployeeId,
        comment = comment,
        kind = kind!!,
        assignedTableId = assignedTableId,
    )

    /**
     * The array has 15 entries, one per property in declaration order, with null where an element
     * needs no explicit serializer; reordering properties means updating these indices.
     */
    public companion object {
        /**
         * Indexed by element; slots 3 (state), 8 (preferredTableLocation) and 13 (kind) are read
         * by ReservationSerializer.
         */
        @JvmField
        public val serializers: Array<KSerializer<*>?> = arrayOf(null, null, null, ReservationState.serializer(), null, null, null, null, MealType.serializer(), null, null, null, null, ReservationKind.serializer(), null)

        // This fixed instance sets every field explicitly except assignedTableId, which is null.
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
