package app.navigation.destinations

import app.employee.Reservation
import app.model.restaurants.BriefRestaurant

/**
 * Field order matches the constructor call in argsFrom, and no field may be null.
 */
data class ReservationConfirmationInstructionsScreenDestinationNavArgs(
    val restaurant: BriefRestaurant,
    val reservation: Reservation,
    val totalMealCount: Int,
)
