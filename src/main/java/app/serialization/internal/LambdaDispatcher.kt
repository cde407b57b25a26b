/*
 * Packs many small actions into one Function0 type: caseIndex picks a branch, and the two captured
 * values are cast to whatever that branch needs. Branches forward a capture to a captured
 * callback, start an activity or navigation, launch a coroutine, build DefinitionParameters or
 * format a log line. Nothing runs at construction, and invoke reruns the chosen branch on every
 * call.
 */
package app.serialization.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavOptionsBuilder
import app.auth.ProfileEntry as AccountStore
import app.search.HomeState as AuthMode
import app.config.ModuleInitializer
import app.employee.Reservation
import app.employee.ReservationId
import app.guest.ui.viewModelLoadCoroutine
import app.invite.InviteType
import io.sentry.protocol.SentryId
import library.LibraryEntry
import app.model.restaurants.BriefRestaurant
import app.model.restaurants.Restaurant
import app.model.restaurants.RestaurantId
import app.mutation.TrueInvoker
import app.nav.NavController
import app.navigation.Navigator
import app.navigation.destinations.ManageWorkplaceEmployeesDestination
import app.restaurant.catalog.ReservationAvailabilityOption
import app.routing.AppLog
import app.sync2.BookingState
import app.ui.BottomNavItem as Destination
import definition.parameters.DefinitionParameters
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import onboarding.BookmarkItem
import reservation.meals.ReservationMealWithCustomizations
import reservations.ReservationOrderId

// Runs one of several captured zero-argument actions, selected by caseIndex
@OptIn(InternalSerializationApi::class)
class LambdaDispatcher(val caseIndex: Int, val capturedFirst: Any?, val capturedSecond: Any?) : Function0<Any?> {
    /**
     * Same as the primary constructor, with the String capture listed before caseIndex.
     */
    constructor(capturedFirst: String, caseIndex: Int, capturedSecond: Any?) : this(caseIndex, capturedFirst, capturedSecond)

    /**
     * Captures are only cast here, so one of the wrong type fails when invoke runs, not when the
     * object is built.
     */
    override fun invoke(): Any? = when (caseIndex) {
        5 -> { (capturedFirst as NavController).navigate((capturedSecond as Destination).direction.route, ModuleInitializer(3) as NavOptionsBuilder.() -> Unit) }
        // Returns a log line, and a null error message prints as msg=null.
        6 -> {
            val record = capturedFirst as SentryId
            val error = capturedSecond as Throwable
            "Exception logged $record msg=${error.message}"
        }

        7 -> { (capturedFirst as (Restaurant) -> Unit).invoke(capturedSecond as Restaurant) }
        8 -> { (capturedFirst as (ReservationAvailabilityOption) -> Unit).invoke(capturedSecond as ReservationAvailabilityOption) }
        // Only the bookmark's username reaches the callback.
        9 -> { (capturedFirst as (String) -> Unit).invoke((capturedSecond as BookmarkItem).username) }
        10 -> {
            (capturedFirst as CoroutineScope).launch { viewModelLoadCoroutine(capturedSecond as AuthMode) }
            // Returns Unit rather than the Job from launch.
            Unit
        }

        // Here the restaurant is the first capture, and a phone of 5551234 gives tel:5551234;
        // ACTION_DIAL only opens the dialer and does not place the call.
        11 -> { (capturedSecond as Context).startActivity(Intent("android.intent.action.DIAL", Uri.parse("tel:" + (capturedFirst as BriefRestaurant).phone))) }
        12 -> { (capturedFirst as Context).startActivity(capturedSecond as Intent) }
        // Builds parameters from the String wrapped as a RestaurantId, followed by the
        // reservation; cases 15 and 17 follow the same shape.
        13 -> DefinitionParameters(listOf<Any>(RestaurantId(capturedFirst as String) as Any, capturedSecond as Reservation), 2)
        // The callback receives a copy with selectedTime cleared, and the captured state itself is
        // left as it was.
        14 -> { (capturedFirst as (BookingState) -> Unit).invoke((capturedSecond as BookingState).copy(selectedTime = null)) }
        15 -> DefinitionParameters(listOf<Any>(ReservationOrderId(capturedFirst as String) as Any, ReservationId(capturedSecond as String) as Any), 2)
        16 -> { (capturedFirst as (ReservationMealWithCustomizations) -> Unit).invoke(capturedSecond as ReservationMealWithCustomizations) }
        17 -> DefinitionParameters(listOf<Any?>(RestaurantId(capturedFirst as String) as Any, capturedSecond as Restaurant?), 2)
        18 -> {
            val entry = capturedFirst as LibraryEntry
            val navigator = capturedSecond as Navigator
            val restaurant = (entry.account as AccountStore).selectedRestaurant()
            // When selectedRestaurant returns null, nothing happens.
            if (restaurant != null) AppLog.navigate(navigator, ManageWorkplaceEmployeesDestination(restaurant.id))
            Unit
        }

        // Sends an empty string to the first callback, then InviteType.Invite and false to the
        // second, in that order.
        19 -> {
            (capturedFirst as (String) -> Unit).invoke("")
            (capturedSecond as (InviteType, Boolean) -> Unit).invoke(InviteType.Invite, false)
        }

        20 -> {
            (capturedFirst as CoroutineScope).launch { TrueInvoker(capturedSecond as suspend (Boolean) -> Any).run { invoke() } }
            Unit
        }

        else -> {
            // Any index not handled above, 0 to 4 included, lands here; 3 results for query Par
            // yield Geocoder found 3 cities for query Par.
            val result = capturedSecond as MutableList<*>
            val query = capturedFirst as String
            "Geocoder found ${result.size} cities for query $query."
        }
    }
}
