/*
 * Lays out the reservation form as a lazy column of five items, plus a restaurant search result
 * row. The form holds no state: each control builds a changed copy of BookingState and hands it to
 * onUpdate, so the caller must pass the new state back before the form changes. The search row
 * works out a straight-line distance from the user's resolved location to the restaurant's
 * coordinates, then draws RestaurantRow.
 */
package app.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resource.Async
import E8.LocationModel
import E8.LocationResolved
import app.model.restaurants.Restaurant
import app.restaurant.ui.RestaurantRow
import app.resource.Resource
import app.sync2.BookingState
import app.ui.booking.MenuContentBuilder
import app.ui.booking.OptionChangeHandler
import app.ui.reservations.ReservationPanel
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator

/** The create-reservation form as its restart lambda (ReservationBarUpdater) calls it. */
fun BookingBarContent(
    state: BookingState, reservationAvailibility: Async, submissionState: Resource<*>?, enabled: Boolean, onSubmit: () -> Unit,
    onUpdate: (BookingState) -> Unit, composer: Composer, changed: Int,
) = Y.call(composer) { BookingBar(state, reservationAvailibility, submissionState, enabled, onSubmit, onUpdate) }

/**
 * The create-reservation form: the restaurant and date chips with the time grid of the day, the party size, the table
 * location, accelerated booking, and the submit button (enabled once a time is chosen).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BookingBar(
    state: BookingState, availability: Async, submission: Resource<*>?, enabled: Boolean, onSubmit: () -> Unit, onUpdate: (BookingState) -> Unit,
) {
    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Column(Modifier.fillMaxWidth()) {
                // Picking a day clears selectedTime, so a time chosen for an earlier day cannot
                // carry over. The other two callbacks go through OptionChangeHandler kind 2 and
                // LambdaDispatcher kind 14, built from the same onUpdate and state.
                ReservationPanel(Modifier.fillMaxWidth(), state.restaurant, state.date, state.selectedTime, availability,
                    { OptionChangeHandler(2, onUpdate, state)(it) }, { app.serialization.internal.LambdaDispatcher(14, onUpdate, state)() },
                    { day -> onUpdate(state.copy(date = day, selectedTime = null)) })
            }
        }
        // MenuContentBuilder kinds 1 and 3 build the two middle items from the same onUpdate and
        // state. The cast gives them the item-content type that LazyColumn expects.
        item(content = MenuContentBuilder(1, onUpdate, state) as @Composable LazyItemScope.() -> Unit)
        item(content = MenuContentBuilder(3, onUpdate, state) as @Composable LazyItemScope.() -> Unit)
        item {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                Text("Accelerated booking")
                // Kind 0 supplies the accelerated-booking control, placed at the row's end,
                // opposite its label.
                Row(content = MenuContentBuilder(0, onUpdate, state) as @Composable RowScope.() -> Unit)
            }
        }
        item {
            // Whether the button is enabled comes from the caller; the button does not check state
            // itself.
            Button(onClick = onSubmit, enabled = enabled, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                // While the submission is loading, the label becomes an 18dp spinner. A null
                // submission counts as not loading.
                if (submission?.isLoading() == true) CircularProgressIndicator(Modifier.size(18.dp)) else Text("Submit")
            }
        }
    }
}

/** One result of the meal and restaurant search. */
object BookingBarContent {
    /** A search result as its restart lambda (RestaurantActionHandler) calls it. */
    fun Content(enabled: Boolean, restaurant: Restaurant, index: Int, location: LocationModel, onSelect: (String) -> Unit, composer: Composer, changed: Int, mask: Int) =
        Y.call(composer) { SearchResultItem(restaurant, index, location, onSelect) }

    /** The restaurant's row with its distance from [location] (or its address without one) and its [resultCount] matching meals. */
    @Composable
    fun SearchResultItem(restaurant: Restaurant, resultCount: Int, location: LocationModel, onSelect: (String) -> Unit) {
        // Only a resolved location gives a starting point; any other LocationModel leaves from
        // null, and so there is no distance.
        val from = (location as? LocationResolved)?.location
        val to = restaurant.coordinates
        val distance = if (from != null && to != null) {
            // distanceBetween writes the distance in metres into the array's first slot, so one
            // element is enough. A missing point on either side gives RestaurantRow a null
            // distance.
            val result = FloatArray(1)
            android.location.Location.distanceBetween(from.lat, from.lng, to.lat, to.lng, result)
            result[0].toDouble()
        } else {
            null
        }
        (RestaurantRow(restaurant, distance, { onSelect(it.id.id) }, resultCount) as @Composable () -> Unit)()
    }
}
