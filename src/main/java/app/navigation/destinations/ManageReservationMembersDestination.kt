package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import bridge.CoroutineBridge
import destinationscope.ScreenScope
import destinationscope.ScreenScopeBase
import destinationscope.ScreenScopeImpl
import destinationspec.DestinationBase
import destinationspec.RouteDirection
import destinationspec.TypedDestination
import app.init.ContentLambda
import navtypes.ReservationTypes
import app.employee.Reservation
import results.ManageReservationMembersLambda
import routes.RouteEncoding
import screens.BookingBarContent
import app.common.AppUtils

public object ManageReservationMembersDestination : DestinationBase(), TypedDestination {

    override val route: String
        get() = "manage_reservation_members_screen/{reservation}"

    /**
     * The whole reservation travels as JSON in a single path segment, passed through
     * RouteEncoding.encodeArgument.
     */
    public fun createRoute(reservation: Reservation): RouteDirection {
        return CoroutineBridge.toDirection("manage_reservation_members_screen/" + RouteEncoding.encodeArgument(ReservationTypes.reservationType.json.toJson(reservation)))
    }

    @Composable
    override fun ScreenScope.Content() {
        val scope = this as ScreenScopeImpl
        val reservation = (scope.navArgs.value as ManageReservationMembersArgs).reservation
        val navigator = scope.navigator()
        val backStackEntry = (this as ScreenScopeBase).backStackEntry
        // Only backStackEntry varies among these keys, so the result navigator is rebuilt only
        // when the back stack entry changes.
        val resultNavigator = remember(backStackEntry, ManageReservationMealsDestination::class.java, Boolean::class.javaObjectType) {
            ManageReservationMembersLambda(backStackEntry)
        }
        AppUtils.ManageReservationMembersContent(navigator, resultNavigator, reservation)
    }

    override fun argsFrom(bundle: Bundle?): Any {
        // Any null result throws below; there is no default reservation.
        val reservation = ReservationTypes.reservationType.fromNullableBundle("reservation", bundle) as Reservation?
        if (reservation != null) {
            return ManageReservationMembersArgs(reservation)
        }
        throw RuntimeException("'reservation' argument is mandatory, but was not present!")
    }

    override val arguments get() = listOf(
        BookingBarContent.namedArgument("reservation", ContentLambda(15)))

    override val deepLinks: List<Nothing> get() = emptyList()

    override fun toString(): String {
        return "ManageReservationMembersScreenDestination"
    }
}
