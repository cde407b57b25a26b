/*
 * Renders a horizontal strip of menu section tabs that drives a separate vertical list, and a lazy
 * column of guests keyed by id. It also builds a Ktor request configuration for saving a meal on a
 * reservation order. Tapping a tab marks it active and scrolls the shared LazyListState to that
 * section's first item.
 */
package app.account.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.resource.Async
import reservations.ReservationOrder as Guest
import app.account.data.GuestRow
import app.reservation.AddReservationMealRequest as GuestConfig
import app.reservation.ReservationService
import app.restaurant.catalog.ReservationInvite
import app.ui.components.SectionRow
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

@Composable
fun MenuListContent(
    menu: ReservationInvite,
    scrollState: LazyListState,
    sectionStartIndices: List<Int>,
) {
    // The highlight is held only here and changes only on a tap; scrolling the list by hand does
    // not move it.
    var activeSectionIndex by remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()
    LazyRow {
        itemsIndexed(menu.sections) { index, section ->
            Box(
                modifier = Modifier.clickable {
                    activeSectionIndex = index
                    // sectionStartIndices maps a tab position to a list item index. A tab with no
                    // entry scrolls to the top: tapping index 5 with four entries targets item 0.
                    scope.scrollToSection(scrollState, sectionStartIndices, index)
                },
            ) {
                SectionRow(section, index == activeSectionIndex)
            }
        }
    }
}

@Composable
fun GuestList(
    guests: Async,
    selectedGuestId: String?,
    onGuestSelected: ((Guest) -> Unit)?,
    onGuestRemoved: ((Guest) -> Unit)?,
) {
    var expanded by remember { mutableStateOf(false) }
    LazyColumn {
        // The cast checks only that the value is a List, not its element type, and a null from
        // getOrNull yields an empty list.
        @Suppress("UNCHECKED_CAST")
        val guestList = guests.getOrNull() as List<Guest>? ?: emptyList()
        // Ids serve as lazy list keys, so they must be unique within the list.
        items(guestList, key = { it.id }) { guest ->
            GuestRow(
                guest = guest,
                selectedGuestId = selectedGuestId,
                onSelect = onGuestSelected,
                onRemove = onGuestRemoved,
                onCollapse = { expanded = false },
            )
        }
    }
}

/**
 * Returns a configuration lambda rather than sending anything; the caller applies it to a request,
 * which becomes a PUT to the meal path with a JSON body.
 */
fun ReservationService.addReservationMealRequest(
    meal: GuestConfig,
    reservationId: String,
    orderId: String,
    mealId: String,
): HttpRequestBuilder.() -> Unit = {
    method = HttpMethod.Put
    url {
        appendMealPath(reservationId, orderId, mealId)
    }
    setBody(meal)
    headers {
        append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
    }
}
