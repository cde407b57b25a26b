/*
 * Holds the three arguments of the manage-reservation-meals screen: an order id, a reservation id
 * and a restaurant id. Equality compares all three in declaration order and stops at the first
 * difference.
 */
package app.navigation.destinations

import reservations.ReservationOrderId
import app.employee.ReservationId
import app.model.restaurants.RestaurantId

public class ManageReservationMealsArgs(public val targetOrderId: ReservationOrderId, public val reservationId: ReservationId, public val restaurantId: RestaurantId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ManageReservationMealsArgs) {
            return false
        }
        if (targetOrderId != other.targetOrderId) {
            return false
        }
        if (reservationId != other.reservationId) {
            return false
        }
        if (restaurantId != other.restaurantId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the three hashes as (a * 31 + b) * 31 + c. For example, hashes 1, 2 and 3 give (31
        // + 2) * 31 + 3 = 1026.
        return (targetOrderId.hashCode() * 31 + reservationId.hashCode()) * 31 + restaurantId.hashCode()
    }

    override fun toString(): String {
        return "ManageReservationMealsScreenDestinationNavArgs(targetOrderId=$targetOrderId, reservationId=$reservationId, restaurantId=$restaurantId)"
    }
}
