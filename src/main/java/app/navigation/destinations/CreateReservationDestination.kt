/*
 * Describes the create-reservation screen as a route with two path placeholders, restaurantId and
 * reservation. invoke serializes a CreateReservationArgs into a Direction that fills those
 * placeholders. Both argsFrom overloads read the values back by name, from a Bundle or a
 * SavedStateHandle, and throw when either one is absent. Content then takes the rebuilt args from
 * the scope and passes them to CreateReservationContent. The placeholder names in route, the keys
 * read in argsFrom and the names in arguments must all stay identical.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import destinationscope.ScreenScope
import destinationscope.ScreenScopeImpl
import destinationspec.DestinationBase
import destinationspec.TypedDestination
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import app.init.SwitchFunction1
import app.navigation.navtypes.restaurantIdNavType
import app.navigation.navtypes.reservationNavType
import app.employee.Reservation
import app.model.restaurants.RestaurantId
import screens.CreateReservationContent

public object CreateReservationDestination : DestinationBase(), TypedDestination {

    override val route: String
        get() = "create_reservation_screen/{restaurantId}/{reservation}"

    @Composable
    override fun DestinationScope<Any>.Content() {
        // The casts assume the scope is a ScreenScopeImpl whose navArgs hold a
        // CreateReservationArgs; any other type throws ClassCastException while composing.
        val scope = this as ScreenScopeImpl
        val arguments = scope.navArgs as CreateReservationArgs
        CreateReservationContent(scope.destinationsNavigator, arguments.restaurantId, arguments.reservation)
    }

    /**
     * restaurantId is checked first, so when both values are missing, the exception names
     * restaurantId.
     */
    override fun argsFrom(bundle: Bundle?): Any {
        val restaurantIdType = restaurantIdNavType
        val restaurantId = restaurantIdType.safeGet(bundle, "restaurantId")
        if (restaurantId == null) {
            throw RuntimeException("'restaurantId' argument is mandatory, but was not present!")
        }
        val reservationType = reservationNavType
        val reservation = reservationType.safeGet(bundle, "reservation")
        // Returns only when both values are present; a missing reservation falls through to the
        // throw below.
        if (reservation != null) {
            return CreateReservationArgs(restaurantId, reservation)
        }
        throw RuntimeException("'reservation' argument is mandatory, but was not present!")
    }

    /**
     * The two names match the {restaurantId} and {reservation} placeholders in route; renaming one
     * without the other breaks argument lookup.
     */
    override val arguments get() = listOf(
        navArgument("restaurantId", SwitchFunction1(10) as NavArgumentBuilder.() -> Unit),
        navArgument("reservation", SwitchFunction1(11) as NavArgumentBuilder.() -> Unit)
    )

    override val deepLinks: List<Nothing> get() = emptyList()

    override fun toString(): String {
        return "CreateReservationScreenDestination"
    }

    override val baseRoute: String
        get() = "create_reservation_screen"

    /**
     * Performs the same mandatory checks, in the same order, as the Bundle overload, but reads
     * from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Any {
        val restaurantId = restaurantIdNavType.get(savedStateHandle, "restaurantId")
            ?: throw RuntimeException("'restaurantId' argument is mandatory, but was not present!")
        val reservation = reservationNavType.get(savedStateHandle, "reservation")
            ?: throw RuntimeException("'reservation' argument is mandatory, but was not present!")
        return CreateReservationArgs(restaurantId, reservation)
    }

    /**
     * Fills the placeholders in route order. For example, args whose ids serialize to A and B give
     * "create_reservation_screen/A/B".
     */
    override fun invoke(navArgs: Any): Direction = (navArgs as CreateReservationArgs).let {
        Direction("$baseRoute/${restaurantIdNavType.serializeValue(it.restaurantId)}/${reservationNavType.serializeValue(it.reservation)}")
    }
}
