/*
 * Groups an employee's reservation summaries with a total notification count. The one-argument
 * constructor derives the total as the sum of each summary's notification list size. For example,
 * summaries holding 2 and 3 notifications give 5, and an empty list gives 0. The primary and
 * internal constructors keep whatever total they receive and never check it against the list. When
 * the companion is initialized, it runs moduleSelfTest on a sample summary.
 */
@file:OptIn(InternalSerializationApi::class)

package app.employee

import app.util.moduleSelfTest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = EmployeeSummarySerializer::class)
public class EmployeeSummary constructor(
    public val totalNotifications: Int,
    public val reservations: List<EmployeeReservationSummary>
) {
    /**
     * totalNotifications is counted from the notifications in reservations.
     */
    public constructor(
        reservations: List<EmployeeReservationSummary>
    ) : this(totalNotifications = reservations.sumOf { it.notifications.size }, reservations = reservations)

    // Used by the serializer; fails when one of the required fields was absent.
    internal constructor(
        bitMask0: Int,
        totalNotifications_: Int,
        reservations_: List<EmployeeReservationSummary>?
    ) : this(
        totalNotifications = run {
            // Bit 0 is totalNotifications and bit 1 is reservations. totalNotifications_ is a
            // non-null Int that arrives as 0 when absent, so only this bit check tells a missing
            // field from a real 0.
            if (0x3 != (bitMask0 and 0x3)) {
                throwMissingFieldException(bitMask0, 0x3, EmployeeSummarySerializer.descriptor)
            }
            totalNotifications_
        },
        reservations = reservations_!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EmployeeSummary) return false

        if (this.totalNotifications != other.totalNotifications) return false
        if (this.reservations != other.reservations) return false

        return true
    }
    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal summaries share a hash.
        var result = totalNotifications.hashCode()
        result = 31 * result + reservations.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("EmployeeSummary")
        append("(")

        append("totalNotifications=")
        append(this@EmployeeSummary.totalNotifications)
        append(", ")

        append("reservations=")
        append(this@EmployeeSummary.reservations)

        append(")")
    }

    public companion object {
        /**
         * Slot 0 is null because totalNotifications uses the built-in Int serializer. Slot 1
         * serializes the list, delegating each item to EmployeeReservationSummarySerializer.
         */
        @JvmField
        public val serializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(EmployeeReservationSummarySerializer))

        /**
         * Runs once, when the companion is initialized. The sample has no notifications and uses
         * the sample reservation and table.
         */
        init {
            moduleSelfTest(
                EmployeeReservationSummary(
                    notifications = emptyList(),
                    reservation = Reservation.sample,
                    table = ReservationTable.sample,
                )
            )
        }
    }
}
