package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import destinationscope.ScreenScope
import destinationscope.ScreenScopeImpl
import destinationspec.DestinationBase
import destinationspec.TypedDestination
import app.init.ContentLambda
import navtypes.ReservationTypes
import navtypes.RestaurantIdTypes
import app.employee.Reservation
import app.model.restaurants.RestaurantId
import screens.BookingBarContent

/**
 * Both route placeholders are mandatory, so argsFrom throws rather than return partial arguments.
 */
public object CreateReservationDestination : DestinationBase(), TypedDestination {

    override val route: String
        get() = "create_reservation_screen/{restaurantId}/{reservation}"

    @Composable
    override fun ScreenScope.Content() {
        val scope = this as ScreenScopeImpl
        // The cast assumes navArgs holds a CreateReservationArgs; any other type throws
        // ClassCastException.
        val arguments = scope.navArgs.value as CreateReservationArgs
        BookingBarContent.CreateReservationContent(scope.navigator(), arguments.restaurantId, arguments.reservation)
    }

    /**
     * restaurantId is checked before reservation, so when both are missing the exception names
     * restaurantId.
     */
    override fun argsFrom(bundle: Bundle?): Any {
        val restaurantIdType = RestaurantIdTypes.restaurantIdType
        // A null bundle gives null here and so fails the same way as an absent key.
        val restaurantId = (if (bundle != null) restaurantIdType.fromBundle("restaurantId", bundle) else null) as RestaurantId?
        if (restaurantId == null) {
            throw RuntimeException("'restaurantId' argument is mandatory, but was not present!")
        }
        val reservationType = ReservationTypes.reservationType
        val reservation = (if (bundle != null) reservationType.fromBundle("reservation", bundle) else null) as Reservation?
        if (reservation != null) {
            return CreateReservationArgs(restaurantId, reservation)
        }
        throw RuntimeException("'reservation' argument is mandatory, but was not present!")
    }

    /**
     * The names must match the route placeholders and the keys argsFrom reads.
     */
    override val arguments get() = listOf(
        BookingBarContent.namedArgument("restaurantId", ContentLambda(10)),
        BookingBarContent.namedArgument("reservation", ContentLambda(11))
    )

    override val deepLinks: List<Nothing> get() = emptyList()

    override fun toString(): String {
        return "CreateReservationScreenDestination"
    }
}
