/*
 * Defines a navigation destination that takes a brief restaurant, a reservation and a meal count,
 * and renders ReservationConfirmationInstructionsScreen with them. To navigate, invoke serializes
 * each value with its nav type into the path segments of the route. The two argsFrom overloads
 * read the values back from a Bundle or a SavedStateHandle into the same
 * ReservationConfirmationInstructionsScreenDestinationNavArgs, and both throw when any value is
 * missing. Content casts navArgs to that class before calling the screen.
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
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.employee.Reservation
import app.model.restaurants.BriefRestaurant
import app.navigation.navtypes.briefRestaurantNavType
import app.navigation.navtypes.reservationNavType
import app.screens.ReservationConfirmationInstructionsScreen
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object ReservationConfirmationInstructionsScreenDestination : BaseRoute(), TypedDestinationSpec<Any> {
    /**
     * The three placeholders are path segments, so all three values are required, and invoke must
     * write them in this same order.
     */
    override val route: String get() = "reservation_confirmation_instructions_screen/{restaurant}/{reservation}/{totalMealCount}"

    /**
     * The names given to navArgument must match the placeholder names in route and the keys read
     * in both argsFrom methods.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("restaurant") { type = briefRestaurantNavType },
            navArgument("reservation") { type = reservationNavType },
            navArgument("totalMealCount") { type = NavType.IntType }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun DestinationScope<Any>.Content() {
        // navArgs is typed Any for this spec, so the concrete class is recovered by cast, and any
        // other args object would throw ClassCastException.
        val args: ReservationConfirmationInstructionsScreenDestinationNavArgs = navArgs as ReservationConfirmationInstructionsScreenDestinationNavArgs
        ReservationConfirmationInstructionsScreen(destinationsNavigator, args.restaurant, args.reservation, args.totalMealCount)
    }

    override fun argsFrom(bundle: Bundle?): ReservationConfirmationInstructionsScreenDestinationNavArgs {
        val restaurant = briefRestaurantNavType.safeGet(bundle, "restaurant") as BriefRestaurant?
            ?: throw RuntimeException("'restaurant' argument is mandatory, but was not present!")
        val reservation = reservationNavType.safeGet(bundle, "reservation") as Reservation?
            ?: throw RuntimeException("'reservation' argument is mandatory, but was not present!")
        // The value is cast to the nullable Int? so that an absent count reaches the elvis
        // operator and becomes the exception below.
        val totalMealCount = intNavType.safeGet(bundle, "totalMealCount") as Int?
            ?: throw RuntimeException("'totalMealCount' argument is mandatory, but was not present!")
        return ReservationConfirmationInstructionsScreenDestinationNavArgs(restaurant, reservation, totalMealCount)
    }

    override fun toString(): String = "ReservationConfirmationInstructionsScreenDestination"

    /**
     * baseRoute is the route without its placeholders, and invoke appends the serialized values to
     * it.
     */
    override val baseRoute: String
        get() = "reservation_confirmation_instructions_screen"

    override fun argsFrom(savedStateHandle: SavedStateHandle): ReservationConfirmationInstructionsScreenDestinationNavArgs {
        val restaurant = briefRestaurantNavType.get(savedStateHandle, "restaurant")
            ?: throw RuntimeException("'restaurant' argument is mandatory, but was not present!")
        val reservation = reservationNavType.get(savedStateHandle, "reservation")
            ?: throw RuntimeException("'reservation' argument is mandatory, but was not present!")
        val totalMealCount = intNavType.get(savedStateHandle, "totalMealCount")
            ?: throw RuntimeException("'totalMealCount' argument is mandatory, but was not present!")
        return ReservationConfirmationInstructionsScreenDestinationNavArgs(restaurant, reservation, totalMealCount)
    }

    override fun invoke(navArgs: Any): Direction = (navArgs as ReservationConfirmationInstructionsScreenDestinationNavArgs).let {
        // For example, a meal count of 3 gives a direction of
        // reservation_confirmation_instructions_screen, then the serialized restaurant, then the
        // serialized reservation, then 3, each separated by a slash.
        Direction("$baseRoute/${briefRestaurantNavType.serializeValue(it.restaurant)}/${reservationNavType.serializeValue(it.reservation)}/${intNavType.serializeValue(it.totalMealCount)}")
    }
}
