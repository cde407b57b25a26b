package app.restaurant.catalog

import app.model.restaurants.BriefRestaurant
import reservations.ReservationWithInviteStatus

/** The reservations at one restaurant, under that restaurant as header. */
data class ReservationGroup(val header: BriefRestaurant, val reservations: List<ReservationWithInviteStatus>)
