package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.employee.Reservation
import app.model.restaurants.BriefRestaurant
import app.navigation.navtypes.briefRestaurantNavType
import app.navigation.navtypes.reservationNavType
import app.screens.ReservationConfirmationInstructionsScreen

object ReservationConfirmationInstructionsScreenDestination : e5.a_2(), e5.k_2 {
    /**
     * Each {placeholder} must match a navArgument name below. totalMealCount is parsed with
     * IntType.
     */
    override val route: String get() = "reservation_confirmation_instructions_screen/{restaurant}/{reservation}/{totalMealCount}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("restaurant") { type = briefRestaurantNavType },
            navArgument("reservation") { type = reservationNavType },
            navArgument("totalMealCount") { type = NavType.IntType }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun d5.b_2.a() {
        // The cast expects this destination's own args type. Any other stored value fails with
        // ClassCastException during composition.
        val args: ReservationConfirmationInstructionsScreenDestinationNavArgs = (this as d5.d_2).a.value as ReservationConfirmationInstructionsScreenDestinationNavArgs
        ReservationConfirmationInstructionsScreen((this as d5.d_2).b(), args.restaurant, args.reservation, args.totalMealCount)
    }

    /**
     * Every argument is mandatory. The first one found missing throws a RuntimeException naming
     * it.
     */
    override fun argsFrom(bundle: Bundle?): ReservationConfirmationInstructionsScreenDestinationNavArgs {
        val restaurant = briefRestaurantNavType.f("restaurant", bundle) as BriefRestaurant?
            ?: throw RuntimeException("'restaurant' argument is mandatory, but was not present!")
        val reservation = reservationNavType.f("reservation", bundle) as Reservation?
            ?: throw RuntimeException("'reservation' argument is mandatory, but was not present!")
        // A present value of 0 is accepted; only an absent value throws.
        val totalMealCount = Z4.a_2.l.f("totalMealCount", bundle) as Int?
            ?: throw RuntimeException("'totalMealCount' argument is mandatory, but was not present!")
        return ReservationConfirmationInstructionsScreenDestinationNavArgs(restaurant, reservation, totalMealCount)
    }

    override fun toString(): String = "ReservationConfirmationInstructionsScreenDestination"
}
