/*
 * Packs one of four calls into a single two-argument function object. The integer kind picks which
 * call invoke makes, and the three untyped slots carry that call's arguments, which are cast back
 * to their real types on every call. Kinds 0 to 2 call a composable with the Composer passed as
 * the first argument. Any other kind fills in a menu request on the URLBuilder passed in the same
 * position. The second argument of invoke is never read. The secondary constructors set kinds 1
 * and 3 and place each argument in the slot that invoke reads for that kind.
 */
package app.reservations

import app.employee.Reservation
import E8.LocationModel as Location
import app.model.restaurants.BriefRestaurant
import app.navigation.Navigator
import app.restaurant.catalog.CatalogRepository
import app.restaurant.ui.ButtonBar
import app.restaurant.ui.reservation
import app.restaurant.ui.restaurantClick
import androidx.compose.runtime.Composer
import app.resource.ListHolder
import app.ui.BookingBarContent
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.http.takeFrom

class ActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flags: Int,
    val kind: Int,
) : (Any?, Any?) -> Unit {

    /**
     * Kind 1 puts the click handler in second and the location in third, which are the slots
     * invoke casts them from.
     */
    constructor(
        mealResult: ListHolder,
        location: Location,
        onRestaurantClick: Function1<*, *>,
        flags: Int,
    ) : this(mealResult, onRestaurantClick, location, flags, 1)

    /**
     * Kind 3 puts the offset in the flags field, so invoke appends it as the offset query
     * parameter instead of Compose flags; an offset of 20 gives offset=20.
     */
    constructor(
        repository: CatalogRepository,
        restaurantId: String,
        offset: Int,
        builder: HttpRequestBuilder,
    ) : this(repository, restaurantId, builder, offset, 3)

    // Kinds 0-2 redraw a composable; kind 3 fills in the menu request URL.
    override fun invoke(o: Any?, o1: Any?) {
        // Every kind other than 0 to 2 falls to the URL branch, and a slot holding the wrong type
        // fails with a ClassCastException at its cast.
        when (kind) {
            0 -> {
                val workplaces = first as List<*>
                val onWorkplaceSelected = second as Function1<*, *>
                val onClose = third as Function0<*>
                BookingBarContent.workplaces(workplaces, onWorkplaceSelected, onClose, o as Composer, flags or 1)
            }
            1 -> {
                val mealResult = first as ListHolder
                val location = third as Location
                val onRestaurantClick = second as Function1<*, *>
                ButtonBar.restaurantClick(mealResult, location, onRestaurantClick, o as Composer, flags or 1)
            }
            2 -> {
                val navigator = first as Navigator
                val reservation = second as Reservation
                val restaurant = third as BriefRestaurant
                ButtonBar.reservation(navigator, reservation, restaurant, o as Composer, flags or 1)
            }
            else -> {
                val repository = first as CatalogRepository
                val restaurantId = second as String
                val builder = third as HttpRequestBuilder
                val urlBuilder = o as URLBuilder
                // The id is URL-encoded, so an id of "a b" becomes "a%20b" in the path. baseUrl is
                // joined with no separator, so it must end with a slash.
                urlBuilder.takeFrom(
                    repository.config.baseUrl + "restaurant/" + restaurantId.encodeURLParameter() + "/menu"
                )
                builder.url.parameters.append("offset", flags.toString())
            }
        }
    }
}
