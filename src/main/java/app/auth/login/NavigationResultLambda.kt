/*
 * Routes one UI result to navigation, chosen by index: a restaurants lookup result, a tapped
 * restaurant banner, or a reservation item. Each branch casts value to the type it expects, so
 * pairing an index with the wrong value throws ClassCastException.
 */
package app.auth.login

import app.common.showError
import app.data.RestaurantsResult
import app.home.RestaurantBanner
import app.navigation.AppNavigator
import app.navigation.args.RouteArgumentEncoder
import app.navigation.navigateOnEmpty
import app.navigation.navigateOnSuccess
import app.navigation.routeOf
import app.navigation.destinations.ManageReservationMealsDestination as ReservationActionScreen
import app.navigation.destinations.ManageReservationMembersDestination as ReservationScreen
import reservations.ReservationWithInviteStatus as ReservationItem
import app.ui.ErrorMessageAction

class NavigationResultLambda(val navigator: AppNavigator, val index: Int) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        when (index) {
            0 -> {
                val result = value as RestaurantsResult
                // A failure shows the result's message with no title instead of navigating, while
                // success and empty each hand off to their own navigation helper.
                when (result) {
                    is RestaurantsResult.Failure -> showError(null, result.message, ErrorMessageAction(18))
                    is RestaurantsResult.Success -> navigateOnSuccess(navigator)
                    is RestaurantsResult.Empty -> navigateOnEmpty(navigator)
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            1 -> {
                val restaurantId = (value as RestaurantBanner).restaurantId
                // The restaurant id is encoded before it is joined into the route, and the query
                // suffix is constant.
                navigator.navigate(routeOf("view_restaurant_screen/" + RouteArgumentEncoder.encode(restaurantId) + "?initialRestaurantData=%02null%03"))
                return Unit
            }
            2 -> {
                val reservation = (value as ReservationItem).reservation
                navigator.navigate(ReservationScreen.createRoute(reservation))
                return Unit
            }
            else -> {
                val item = value as ReservationItem
                val reservation = item.reservation
                val actionCode = item.orderId
                // A non-null orderId selects the meals route, built from that id plus the
                // reservation's id and restaurant id. Without it the item falls back to the
                // members route, as index 2 does.
                if (actionCode != null) {
                    navigator.navigate(ReservationActionScreen.createRoute(actionCode, reservation.id, reservation.restaurantId))
                    return Unit
                }
                navigator.navigate(ReservationScreen.createRoute(reservation))
                return Unit
            }
        }
    }
}
