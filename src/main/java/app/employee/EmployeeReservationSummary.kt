/*
 * Holds one reservation together with its table and the notifications attached to it, as an
 * immutable value compared and hashed by those three fields. The public constructor takes all
 * three directly. The internal constructor is called by
 * EmployeeReservationSummarySerializer.deserialize with a bitmask of the elements it read. The
 * companion's serializers array is indexed like the serializer's descriptor elements.
 */
@file:OptIn(InternalSerializationApi::class)

package app.employee

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = EmployeeReservationSummarySerializer::class)
public class EmployeeReservationSummary constructor(
    public val notifications: List<ReservationNotification>,
    public val reservation: Reservation,
    public val table: ReservationTable
) {
    // Used by the serializer; fails when one of the required fields was absent.
    internal constructor(
        bitMask0: Int,
        notifications_: List<ReservationNotification>?,
        reservation_: Reservation?,
        table_: ReservationTable?
    ) : this(
        notifications = run {
            // The check sits inside the first argument because arguments run left to right, so a
            // missing field throws before any of the three !! run. Bits 0, 1 and 2 stand for
            // notifications, reservation and table. For example, a payload without reservation
            // gives 0x5, and 0x5 != 0x7 throws.
            if (0x7 != (bitMask0 and 0x7)) {
                throwMissingFieldException(bitMask0, 0x7, EmployeeReservationSummarySerializer.descriptor)
            }
            notifications_!!
        },
        reservation = reservation_!!,
        table = table_!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EmployeeReservationSummary) return false

        if (this.notifications != other.notifications) return false
        if (this.reservation != other.reservation) return false
        if (this.table != other.table) return false

        return true
    }
    /**
     * Combines the same three fields that equals compares, in the same order, so equal summaries
     * always hash equally.
     */
    override fun hashCode(): Int {
        var result = notifications.hashCode()
        result = 31 * result + reservation.hashCode()
        result = 31 * result + table.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("EmployeeReservationSummary")
        append("(")

        append("notifications=")
        append(this@EmployeeReservationSummary.notifications)
        append(", ")

        append("reservation=")
        append(this@EmployeeReservationSummary.reservation)
        append(", ")

        append("table=")
        append(this@EmployeeReservationSummary.table)

        append(")")
    }

    public companion object {
        @JvmField
        public val serializers: Array<KSerializer<*>?> = arrayOf(ListSerializer(ReservationNotification.serializer()), null, null)
    }
}
