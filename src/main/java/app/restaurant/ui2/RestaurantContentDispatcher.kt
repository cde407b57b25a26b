/*
 * Forwards to ButtonBar when kind is 0 and to CrashLogger for any other kind. It passes the stored
 * modifier, restaurant and index, along with flags.
 */
package app.restaurant.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.restaurants.Restaurant

class RestaurantContentDispatcher(
    val modifier: Modifier,
    val restaurant: Restaurant,
    val flags: Int,
    val index: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        when(kind) {
            // flags or 1 sets the lowest bit before W2.b_2.b1, so flags 4 becomes 5 and flags 5
            // stays 5.
            0 -> app.restaurant.ui2.ButtonBar(
                modifier,
                restaurant,
                p1,
                W2.b_2.b1(flags or 1),
                index
            )
            else -> app.crash.logger.CrashLogger(
                modifier,
                restaurant,
                p1,
                W2.b_2.b1(flags or 1),
                index
            )
        }
    }

}
