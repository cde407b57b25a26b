/*
 * Holds the reservation and brief restaurant passed to the submitted-confirmation destination's
 * screen.
 */
package app.navigation.destinations

import app.employee.Reservation
import app.model.restaurants.BriefRestaurant

data class ReservationSubmittedConfirmationScreenDestinationNavArgs(
    val reservation: Reservation,
    val restaurant: BriefRestaurant,
)
