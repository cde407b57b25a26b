package app.navigation.destinations

import android.net.Uri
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
import app.navigation.navtypes.reservationIdNavType
import app.navigation.navtypes.restaurantIdNavType
import app.navigation.navtypes.targetOrderIdNavType
import com.ramcosta.composedestinations.result.resultBackNavigator
import reservations.ReservationOrderId
import panels.ManageReservationMealsContent
import app.employee.ReservationId
import app.model.restaurants.RestaurantId

public object ManageReservationMealsDestination : DestinationBase(), TypedDestination {

    override val route: String
        get() = "manage_reservation_meals_screen/{targetOrderId}/{reservationId}/{restaurantId}"

    /**
     * Fills the route template; the values must appear in placeholder order: targetOrderId,
     * reservationId, restaurantId.
     */
    public fun createRoute(targetOrderId: ReservationOrderId, reservationId: ReservationId, restaurantId: RestaurantId): RouteDirection {
        val targetOrderIdType = targetOrderIdNavType
        // Each id goes through its nav type's serializeValue, which the same nav type's parseValue
        // reads back.
        val encodedTargetOrderId: String = targetOrderIdType.serializeValue(targetOrderId)
        val reservationIdType = reservationIdNavType
        val encodedReservationId: String = reservationIdType.serializeValue(reservationId)
        val encodedRestaurantId = restaurantIdNavType.serializeValue(restaurantId)
        return Direction("manage_reservation_meals_screen/" + encodedTargetOrderId + "/" + encodedReservationId + "/" + encodedRestaurantId)
    }

    @Composable
    override fun DestinationScope<Any>.Content() {
        val scope = this as ScreenScopeImpl
        val arguments = scope.navArgs as ManageReservationMealsArgs
        val navigator = scope.destinationsNavigator
        val scopeBase = this as ScreenScopeBase
        val destination = scopeBase.destination
        val navController = scopeBase.navController
        val backStackEntry = scopeBase.navBackStackEntry
        // Sends the members screen a Boolean; leaving without one reports a cancel.
        val resultRecipient = resultBackNavigator(destination, DestinationsBooleanNavType, navController, backStackEntry)
        ManageReservationMealsContent(navigator, resultRecipient, arguments.targetOrderId, arguments.reservationId, arguments.restaurantId)
    }

    /**
     * Arguments are checked in route order, so the first missing one is named in the exception; a
     * null bundle always fails on targetOrderId.
     */
    override fun argsFrom(bundle: Bundle?): Any {
        val targetOrderIdType = targetOrderIdNavType
        val reservationOrderId = targetOrderIdType.safeGet(bundle, "targetOrderId")
        if (reservationOrderId == null) {
            throw RuntimeException("'targetOrderId' argument is mandatory, but was not present!")
        }
        val reservationIdType = reservationIdNavType
        val reservationId = reservationIdType.safeGet(bundle, "reservationId")
        if (reservationId == null) {
            throw RuntimeException("'reservationId' argument is mandatory, but was not present!")
        }
        val restaurantIdType = restaurantIdNavType
        val restaurantId = restaurantIdType.safeGet(bundle, "restaurantId")
        if (restaurantId != null) {
            return ManageReservationMealsArgs(reservationOrderId, reservationId, restaurantId)
        }
        throw RuntimeException("'restaurantId' argument is mandatory, but was not present!")
    }

    /**
     * Names and order mirror the route placeholders and the keys argsFrom reads.
     */
    override val arguments get() = listOf(
        navArgument("targetOrderId", SwitchFunction1(12) as NavArgumentBuilder.() -> Unit),
        navArgument("reservationId", SwitchFunction1(13) as NavArgumentBuilder.() -> Unit),
        navArgument("restaurantId", SwitchFunction1(14) as NavArgumentBuilder.() -> Unit)
    )

    override val deepLinks: List<Nothing> get() = emptyList()

    override fun toString(): String {
        return "ManageReservationMealsScreenDestination"
    }

    override val baseRoute: String
        get() = "manage_reservation_meals_screen"

    override fun argsFrom(savedStateHandle: SavedStateHandle): Any {
        val targetOrderId = targetOrderIdNavType.get(savedStateHandle, "targetOrderId")
            ?: throw RuntimeException("'targetOrderId' argument is mandatory, but was not present!")
        val reservationId = reservationIdNavType.get(savedStateHandle, "reservationId")
            ?: throw RuntimeException("'reservationId' argument is mandatory, but was not present!")
        val restaurantId = restaurantIdNavType.get(savedStateHandle, "restaurantId")
            ?: throw RuntimeException("'restaurantId' argument is mandatory, but was not present!")
        return ManageReservationMealsArgs(targetOrderId, reservationId, restaurantId)
    }

    override fun invoke(navArgs: Any): Direction = (navArgs as ManageReservationMealsArgs).let {
        createRoute(it.targetOrderId, it.reservationId, it.restaurantId)
    }
}
