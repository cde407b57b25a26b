/*
 * Holds the single argument of the manage-reservation-members screen, the reservation itself.
 * Equality and hashing delegate directly to that reservation, so two instances with equal
 * reservations behave as the same key.
 */
package app.navigation.destinations

import app.employee.Reservation

public class ManageReservationMembersArgs(public val reservation: Reservation) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ManageReservationMembersArgs) {
            return false
        }
        if (reservation != other.reservation) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the reservation's hash unchanged, which is consistent with equals comparing only
        // reservation.
        return reservation.hashCode()
    }

    override fun toString(): String {
        return "ManageReservationMembersScreenDestinationNavArgs(reservation=$reservation)"
    }
}
