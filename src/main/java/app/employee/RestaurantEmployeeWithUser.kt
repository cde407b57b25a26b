/*
 * Serializable employee record that embeds the full User next to the user id; as a
 * BaseRestaurantEmployee variant it is decoded through the sealed serializer in
 * BaseRestaurantEmployeeCompanion.
 */
package app.employee

import time.Timestamp
import time.sample
import app.model.restaurants.Restaurant
import app.model.restaurants.RestaurantId
import users.SelfUser
import users.User
import users.UserId
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantEmployeeWithUser(
    val restaurantId: RestaurantId,
    val userId: UserId,
    override val joinDate: Timestamp?,
    val clockedIn: Boolean,
    val user: User,
) : BaseRestaurantEmployee {
    companion object {
        init {
            // Built from the shared sample restaurant and self user, clocked out.
            val sample = RestaurantEmployeeWithUser(
                Restaurant.sample.id,
                SelfUser.sampleUser.id,
                Timestamp.sample,
                false,
                SelfUser.sampleUser.toUser(),
            )
        }
    }
}
