/*
 * Serializable link between a restaurant and a user, with an optional join date and a clock-in
 * flag; one of the BaseRestaurantEmployee variants.
 */
package app.employee

import time.Timestamp
import time.sample
import app.model.restaurants.Restaurant
import app.model.restaurants.RestaurantId
import users.SelfUser
import users.UserId
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantEmployee(
    val restaurantId: RestaurantId,
    val userId: UserId,
    override val joinDate: Timestamp?,
    val clockedIn: Boolean,
) : BaseRestaurantEmployee {
    /**
     * Three-argument form for callers without clock-in state; the employee always starts clocked
     * out.
     */
    constructor(restaurantId: RestaurantId, userId: UserId, joinDate: Timestamp?) :
        this(restaurantId, userId, joinDate, false)

    companion object {
        val sample: RestaurantEmployee =
            RestaurantEmployee(Restaurant.sample.id, SelfUser.sampleUser.id, Timestamp.sample)
    }
}
