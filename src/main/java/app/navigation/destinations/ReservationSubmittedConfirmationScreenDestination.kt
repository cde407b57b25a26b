/*
 * Defines a navigation destination that takes a reservation and a brief restaurant, and renders
 * ReservationSubmittedConfirmationScreen with them. To navigate, invoke serializes both values
 * into the route path, with the reservation first. The argsFrom overloads rebuild them into
 * ReservationSubmittedConfirmationScreenDestinationNavArgs from a Bundle or a SavedStateHandle,
 * and throw if either value is missing. Content casts navArgs back to that class before calling
 * the screen.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navargs.primitives.intNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import androidx.navigation.navArgument
import app.employee.Reservation
import app.model.restaurants.BriefRestaurant
import app.navigation.navtypes.briefRestaurantNavType
import app.navigation.navtypes.reservationNavType
import app.screens.ReservationSubmittedConfirmationScreen
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object ReservationSubmittedConfirmationScreenDestination : BaseRoute(), TypedDestinationSpec<Any> {
    /**
     * Reservation comes before restaurant in this route, so invoke and the argument list must keep
     * that order.
     */
    override val route: String get() = "reservation_submitted_confirmation_screen/{reservation}/{restaurant}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("reservation") { type = reservationNavType },
            navArgument("restaurant") { type = briefRestaurantNavType }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun DestinationScope<Any>.Content() {
        // The spec is typed Any, so the args object is recovered by cast, which throws
        // ClassCastException for any other class.
        val args: ReservationSubmittedConfirmationScreenDestinationNavArgs = navArgs as ReservationSubmittedConfirmationScreenDestinationNavArgs
        ReservationSubmittedConfirmationScreen(destinationsNavigator, args.reservation, args.restaurant)
    }

    /**
     * Each value is read by its key and must be present, or a RuntimeException names the missing
     * argument.
     */
    override fun argsFrom(bundle: Bundle?): ReservationSubmittedConfirmationScreenDestinationNavArgs {
        val reservation = reservationNavType.safeGet(bundle, "reservation") as Reservation?
            ?: throw RuntimeException("'reservation' argument is mandatory, but was not present!")
        val restaurant = briefRestaurantNavType.safeGet(bundle, "restaurant") as BriefRestaurant?
            ?: throw RuntimeException("'restaurant' argument is mandatory, but was not present!")
        return ReservationSubmittedConfirmationScreenDestinationNavArgs(reservation, restaurant)
    }

    override fun toString(): String = "ReservationSubmittedConfirmationScreenDestination"

    /**
     * baseRoute matches route up to its first placeholder and is the prefix of every Direction
     * that invoke builds.
     */
    override val baseRoute: String
        get() = "reservation_submitted_confirmation_screen"

    override fun argsFrom(savedStateHandle: SavedStateHandle): ReservationSubmittedConfirmationScreenDestinationNavArgs {
        val reservation = reservationNavType.get(savedStateHandle, "reservation")
            ?: throw RuntimeException("'reservation' argument is mandatory, but was not present!")
        val restaurant = briefRestaurantNavType.get(savedStateHandle, "restaurant")
            ?: throw RuntimeException("'restaurant' argument is mandatory, but was not present!")
        return ReservationSubmittedConfirmationScreenDestinationNavArgs(reservation, restaurant)
    }

    override fun invoke(navArgs: Any): Direction = (navArgs as ReservationSubmittedConfirmationScreenDestinationNavArgs).let {
        // For serialized values R and B, the direction is
        // reservation_submitted_confirmation_screen/R/B.
        Direction("$baseRoute/${reservationNavType.serializeValue(it.reservation)}/${briefRestaurantNavType.serializeValue(it.restaurant)}")
    }
}
