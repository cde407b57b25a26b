/*
 * Lays out the restaurant screen as one lazy list driven by a RestaurantDetails bundle that holds
 * both the data and its callbacks. The first item holds the card and contact details. The second
 * holds the day chips, the availability pane and the Reserve button. Menu rows follow, ending in
 * an item that asks for more. DayChips builds seven day options from now and compares them by
 * calendar day in the restaurant's timezone.
 */
package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reservations.LazyItemLambda
import app.resource.Async
import app.restaurant.catalog.RestaurantDetails
import app.restaurant.ui2.RestaurantCard
import app.restaurant.ui2.RestaurantCardContent
import app.ui.reservations.ReservationComposables
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.days

/**
 * The view-restaurant screen's body: the restaurant card, address, phone, map position and hours, the availability of
 * the chosen day as time chips with the reserve action, then the menu, one page at a time.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RestaurantDetailsContent(modifier: Modifier, scroll: LazyListState, details: RestaurantDetails, onSelect: (Any?) -> Unit, availability: Async) {
    val restaurant = details.restaurant
    LazyColumn(modifier, state = scroll, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                RestaurantCardContent(Modifier.fillMaxWidth().height(240.dp), restaurant, 0)
                Text(restaurant.address)
                // The phone number is tappable and runs details.onCall.
                Text(restaurant.phone, Modifier.clickable(onClick = details.onCall), color = MaterialTheme.colorScheme.primary)
                val coordinates = restaurant.coordinates
                Box(Modifier.fillMaxWidth().height(120.dp).background(MaterialTheme.colorScheme.surfaceVariant), contentAlignment = Alignment.Center) {
                    // Coordinates are shown as text; without them only the word Map appears.
                    Text(if (coordinates != null) "Map: ${coordinates.lat}, ${coordinates.lng}" else "Map")
                }
                Text("Hours", style = MaterialTheme.typography.titleMedium)
                (RestaurantCard(restaurant, 2) as @Composable (Boolean) -> Unit)(details.isRefreshing && restaurant.hours == null)
            }
        }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Availability", Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleMedium)
                DayChips(details.date, restaurant.timezone, details.onDateSelected)
                Box(Modifier.fillMaxWidth().height(200.dp)) {
                    // The availability pane gets the selected time and the retry action and is
                    // drawn for the current load status inside a fixed 200 dp box.
                    ReservationComposables(onAction = details.onRetryAvailability, model = availability, dependency = details.selectedTime, onSelect = onSelect, kind = 0).invoke(availability.status())
                }
                Button(onClick = details.onReserve, modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) { Text("Reserve") }
            }
        }
        item { Text("Menu", Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleMedium) }
        // Menu rows are drawn by index from details.menu and details.menuState, and a chosen meal
        // goes to onMealSelected.
        items(details.menu.size, itemContent = LazyItemLambda(details.menu, details.menuState, details.onMealSelected, 2) as @Composable LazyItemScope.(Int) -> Unit)
        // This item calls onLoadMore when it is composed, that is when the end of the menu comes
        // into view, and again each time the menu size changes. With a short or empty menu it
        // fires on first display.
        item { LaunchedEffect(details.menu.size) { details.onLoadMore() } }
    }
}

/** Today and the next six days; the chosen one is selected. */
@Composable
fun DayChips(date: Instant, timezone: String, onDateSelected: (Instant) -> Unit) {
    // ZoneId.of throws on an unknown id, so a bad timezone falls back to the device's zone.
    val zone = runCatching { ZoneId.of(timezone) }.getOrDefault(ZoneId.systemDefault())
    // Labels read like "Tue 14", formatted in that zone.
    val format = DateTimeFormatter.ofPattern("EEE d", Locale.US).withZone(zone)
    // Days are compared as local dates in that zone, so any instant on the chosen day selects its
    // chip.
    fun day(instant: Instant) = java.time.Instant.ofEpochMilli(instant.toEpochMilliseconds()).atZone(zone).toLocalDate()
    // The options are now plus 0 to 6 days, each keeping the current time of day, so a tap passes
    // that instant rather than the start of the day.
    val today = Clock.System.now()
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 16.dp)) {
        items((0 until 7).map { today + it.days }) { option ->
            FilterChip(
                selected = day(option) == day(date),
                onClick = { onDateSelected(option) },
                label = { Text(format.format(java.time.Instant.ofEpochMilli(option.toEpochMilliseconds()))) },
            )
        }
    }
}
