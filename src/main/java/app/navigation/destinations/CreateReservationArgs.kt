/*
 * Holds the two arguments of the create-reservation screen. Two instances are equal only when both
 * their restaurantId and their reservation are equal.
 */
package app.navigation.destinations

import app.employee.Reservation
import app.model.restaurants.RestaurantId

public class CreateReservationArgs(public val restaurantId: RestaurantId, public val reservation: Reservation) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CreateReservationArgs) {
            return false
        }
        if (restaurantId != other.restaurantId) {
            return false
        }
        if (reservation != other.reservation) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes as restaurantId * 31 + reservation. For example, hashes 2 and 5
        // give 2 * 31 + 5 = 67, so swapping the two values usually changes the result.
        return restaurantId.hashCode() * 31 + reservation.hashCode()
    }

    override fun toString(): String {
        return "CreateReservationScreenDestinationNavArgs(restaurantId=$restaurantId, reservation=$reservation)"
    }
}
