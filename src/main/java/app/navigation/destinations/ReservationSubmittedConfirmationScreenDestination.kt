package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.employee.Reservation
import app.model.restaurants.BriefRestaurant
import app.navigation.navtypes.briefRestaurantNavType
import app.navigation.navtypes.reservationNavType
import app.screens.ReservationSubmittedConfirmationScreen

object ReservationSubmittedConfirmationScreenDestination : e5.a_2(), e5.k_2 {
    /**
     * Both placeholders must match the navArgument names below, and neither one is optional.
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
    override fun d5.b_2.a() {
        // Fails with ClassCastException if the stored value belongs to a different destination's
        // args type.
        val args: ReservationSubmittedConfirmationScreenDestinationNavArgs = (this as d5.d_2).a.value as ReservationSubmittedConfirmationScreenDestinationNavArgs
        ReservationSubmittedConfirmationScreen((this as d5.d_2).b(), args.reservation, args.restaurant)
    }

    /**
     * Reservation is read first, so if both arguments are absent, the reservation error is the one
     * reported.
     */
    override fun argsFrom(bundle: Bundle?): ReservationSubmittedConfirmationScreenDestinationNavArgs {
        val reservation = reservationNavType.f("reservation", bundle) as Reservation?
            ?: throw RuntimeException("'reservation' argument is mandatory, but was not present!")
        val restaurant = briefRestaurantNavType.f("restaurant", bundle) as BriefRestaurant?
            ?: throw RuntimeException("'restaurant' argument is mandatory, but was not present!")
        return ReservationSubmittedConfirmationScreenDestinationNavArgs(reservation, restaurant)
    }

    override fun toString(): String = "ReservationSubmittedConfirmationScreenDestination"
}
