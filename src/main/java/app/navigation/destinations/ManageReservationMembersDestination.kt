package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import destinationscope.ScreenScope
import destinationscope.ScreenScopeBase
import destinationscope.ScreenScopeImpl
import destinationspec.DestinationBase
import destinationspec.RouteDirection
import destinationspec.TypedDestination
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import app.init.SwitchFunction1
import app.navigation.navtypes.reservationNavType
import com.ramcosta.composedestinations.result.resultRecipient
import app.employee.Reservation
import app.common.AppUtils

public object ManageReservationMembersDestination : DestinationBase(), TypedDestination {

    override val route: String
        get() = "manage_reservation_members_screen/{reservation}"

    /**
     * The whole reservation travels in a single path segment, through its nav type's
     * serializeValue.
     */
    public fun createRoute(reservation: Reservation): RouteDirection {
        return Direction("manage_reservation_members_screen/" + reservationNavType.serializeValue(reservation))
    }

    @Composable
    override fun DestinationScope<Any>.Content() {
        val scope = this as ScreenScopeImpl
        val reservation = (scope.navArgs as ManageReservationMembersArgs).reservation
        val navigator = scope.destinationsNavigator
        val backStackEntry = (this as ScreenScopeBase).navBackStackEntry
        // Receives the Boolean the meals screen sends back.
        val resultNavigator = resultRecipient(backStackEntry, ManageReservationMealsDestination::class, DestinationsBooleanNavType)
        AppUtils.EditReservationScreen(navigator, resultNavigator, reservation)
    }

    override fun argsFrom(bundle: Bundle?): Any {
        // Any null result throws below; there is no default reservation.
        val reservation = reservationNavType.safeGet(bundle, "reservation")
        if (reservation != null) {
            return ManageReservationMembersArgs(reservation)
        }
        throw RuntimeException("'reservation' argument is mandatory, but was not present!")
    }

    override val arguments get() = listOf(
        navArgument("reservation", SwitchFunction1(15) as NavArgumentBuilder.() -> Unit))

    override val deepLinks: List<Nothing> get() = emptyList()

    override fun toString(): String {
        return "ManageReservationMembersScreenDestination"
    }

    override val baseRoute: String
        get() = "manage_reservation_members_screen"

    override fun argsFrom(savedStateHandle: SavedStateHandle): Any {
        val reservation = reservationNavType.get(savedStateHandle, "reservation")
            ?: throw RuntimeException("'reservation' argument is mandatory, but was not present!")
        return ManageReservationMembersArgs(reservation)
    }

    override fun invoke(navArgs: Any): Direction = createRoute((navArgs as ManageReservationMembersArgs).reservation)
}
