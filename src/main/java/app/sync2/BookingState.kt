package app.sync2

import app.employee.MealType
import app.employee.Reservation
import app.model.restaurants.Restaurant
import app.resource.Resource
import kotlinx.datetime.Instant

/**
 * The create-reservation form: the day whose availability shows, the chosen time, the party size
 * (quantity), accelerated booking (persons), the preferred table location (mealType) and the state
 * of the save.
 */
data class BookingState(
    val restaurant: Restaurant? = null,
    val date: Instant,
    val selectedTime: Instant? = null,
    val quantity: Int,
    val persons: Boolean,
    val mealType: MealType? = null,
    val submitState: Resource<Reservation>? = null,
)
