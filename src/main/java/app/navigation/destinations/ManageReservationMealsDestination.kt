package app.navigation.destinations

import android.net.Uri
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
import navtypes.ReservationIdTypes
import navtypes.RestaurantIdTypes
import navtypes.TargetOrderIdTypes
import reservations.ReservationOrderId
import panels.ButtonBar
import app.employee.ReservationId
import app.model.restaurants.RestaurantId
import results.ScreenResultRecipient
import screens.BookingBarContent

public object ManageReservationMealsDestination : DestinationBase(), TypedDestination {

    override val route: String
        get() = "manage_reservation_meals_screen/{targetOrderId}/{reservationId}/{restaurantId}"

    /**
     * Fills the route template; the values must appear in placeholder order: targetOrderId,
     * reservationId, restaurantId.
     */
    public fun createRoute(targetOrderId: ReservationOrderId, reservationId: ReservationId, restaurantId: RestaurantId): RouteDirection {
        val targetOrderIdType = TargetOrderIdTypes.targetOrderIdType
        // The JSON is URI-encoded so characters such as '/' inside it cannot split the path into
        // extra segments.
        val encodedTargetOrderId: String = Uri.encode(targetOrderIdType.json.toJson(targetOrderId))
        val reservationIdType = ReservationIdTypes.reservationIdType
        val encodedReservationId: String = Uri.encode(reservationIdType.json.toJson(reservationId))
        // restaurantId goes through serializeValue rather than the JSON-and-encode path used for
        // the other two ids.
        val encodedRestaurantId = RestaurantIdTypes.restaurantIdType.serializeValue(restaurantId)
        return CoroutineBridge.toDirection("manage_reservation_meals_screen/" + encodedTargetOrderId + "/" + encodedReservationId + "/" + encodedRestaurantId)
    }

    @Composable
    override fun ScreenScope.Content() {
        val scope = this as ScreenScopeImpl
        val arguments = scope.navArgs.value as ManageReservationMealsArgs
        val navigator = scope.navigator()
        val scopeBase = this as ScreenScopeBase
        val destination = scopeBase.destination
        val navController = scopeBase.navController
        val backStackEntry = scopeBase.backStackEntry
        // Rebuilt only when navController, backStackEntry or destination changes; the Boolean
        // class key is constant and never triggers a rebuild by itself.
        val resultRecipient = remember(navController, backStackEntry, destination, Boolean::class.javaObjectType) {
            ScreenResultRecipient(navController, backStackEntry, destination.javaClass)
        }
        // Observe runs on every composition, before the screen content is composed.
        resultRecipient.Observe()
        ButtonBar.ManageReservationMealsContent(navigator, resultRecipient, arguments.targetOrderId, arguments.reservationId, arguments.restaurantId)
    }

    /**
     * Arguments are checked in route order, so the first missing one is named in the exception; a
     * null bundle always fails on targetOrderId.
     */
    override fun argsFrom(bundle: Bundle?): Any {
        val targetOrderIdType = TargetOrderIdTypes.targetOrderIdType
        val reservationOrderId = (if (bundle != null) targetOrderIdType.fromBundle("targetOrderId", bundle) else null) as ReservationOrderId?
        if (reservationOrderId == null) {
            throw RuntimeException("'targetOrderId' argument is mandatory, but was not present!")
        }
        val reservationIdType = ReservationIdTypes.reservationIdType
        val reservationId = (if (bundle != null) reservationIdType.fromBundle("reservationId", bundle) else null) as ReservationId?
        if (reservationId == null) {
            throw RuntimeException("'reservationId' argument is mandatory, but was not present!")
        }
        val restaurantIdType = RestaurantIdTypes.restaurantIdType
        val restaurantId = (if (bundle != null) restaurantIdType.fromBundle("restaurantId", bundle) else null) as RestaurantId?
        if (restaurantId != null) {
            return ManageReservationMealsArgs(reservationOrderId, reservationId, restaurantId)
        }
        throw RuntimeException("'restaurantId' argument is mandatory, but was not present!")
    }

    /**
     * Names and order mirror the route placeholders and the keys argsFrom reads.
     */
    override val arguments get() = listOf(
        BookingBarContent.namedArgument("targetOrderId", ContentLambda(12)),
        BookingBarContent.namedArgument("reservationId", ContentLambda(13)),
        BookingBarContent.namedArgument("restaurantId", ContentLambda(14))
    )

    override val deepLinks: List<Nothing> get() = emptyList()

    override fun toString(): String {
        return "ManageReservationMealsScreenDestination"
    }
}
