/*
 * Builds the reservation screen's party view and the parts of its bottom sheet. ReservationContent
 * unpacks the reservation and the guest slots from their Async holders and draws one MemberRow per
 * slot. It also opens an invite sheet whose InviteMemberForm passes a chosen InviteMemberType back
 * through onInviteMember; the sheet's open flag is a MutableState that the caller owns.
 * ReservationSheetHandle writes its measured height into the caller's peek-height state and shows
 * the subtotal, adding per-member shares once the sheet heads to expanded. Two navigator
 * extensions turn a tapped slot or a submitted confirmation into a route.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.AppUtils
import app.common.AppUtils.Companion.intToPrice
import app.employee.Reservation
import app.location.LocationUseCase
import app.order.ReservationGuest
import app.reservation.GetReservationSubtotalResponse
import app.reservation.edit.InviteMemberType
import app.guest.ui.GuestInputLambda
import app.resource.Async
import app.resource.LoadEmpty
import app.resource.LoadFailure
import app.sync2.EmptySyncSlot
import app.sync2.PendingGuestSync
import app.sync2.SyncRequest
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.navigation.destinations.ManageReservationMealsDestination
import app.navigation.destinations.ReservationConfirmationInstructionsScreenDestination
import app.navigation.destinations.ReservationConfirmationInstructionsScreenDestinationNavArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import reservations.ReservationGuestWithOwner
import reservations.ReservationWithInviteStatus

/**
 * A fixed 96 dp peek height, kept apart from the measured value that ReservationSheetHandle writes
 * into its peekHeight state.
 */
object ReservationSheetDefaults {
    val peekHeight: Dp = 96.dp
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReservationTopBar(onBack: (() -> Unit)?) {
    // The back arrow is drawn only when onBack is non-null; passing null leaves the bar with just
    // its title.
    TopAppBar(
        title = { Text("Reservation") },
        navigationIcon = {
            if (onBack != null) {
                IconButton(onClick = onBack) { Icon(AppUtils.ArrowBackIcon, contentDescription = "Back") }
            }
        },
    )
}

/** The party: one row per seat, and the add-guest sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReservationContent(
    reservation: Async,
    inviteSheetState: SheetState,
    guests: Async,
    onInviteMember: suspend (InviteMemberType) -> Unit,
    currentGuestList: Async,
    currentUserId: String?,
    onGuestOrderClick: (Any?) -> Unit,
    onGuestSelected: ((Any?) -> Unit)?,
    showInviteSheet: MutableState<Boolean>,
    scope: CoroutineScope,
) {
    // The reservation is cast to ReservationWithInviteStatus and the guest list to a list of
    // slots; each is null while its holder has no data, and a non-null value of another type
    // throws on the cast.
    val details = reservation.getOrNull() as ReservationWithInviteStatus?
    val slots = currentGuestList.dataOrNull() as List<*>?
    Column(modifier = Modifier.fillMaxSize().padding(top = 8.dp, start = 16.dp, end = 16.dp)) {
        // The header, the party size and the Add Guest action appear only once the reservation has
        // loaded, whatever the state of the slots.
        if (details != null) {
            Text(details.restaurant.name, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            Text(details.reservation.name ?: "Reservation at ${details.restaurant.name}")
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Party of ${details.reservation.partySize}", style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
                // Always offered: a full party gets the form's limit notice instead of the form.
                TextButton(onClick = { showInviteSheet.value = true }) { Text("Add Guest") }
            }
        }
        // A failure of either load shows the notice, but any slot list that is available is still
        // drawn below it.
        if (currentGuestList is LoadFailure || guests is LoadFailure) {
            Text("Could not load the party", color = MaterialTheme.colorScheme.error)
        }
        Spacer(Modifier.height(16.dp))
        // Without slot data the list area is only a spinner, while the header above still shows if
        // the reservation itself has loaded.
        if (slots == null) {
            CircularProgressIndicator()
        } else {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // Empty slots become an "Open seat" line and SyncRequest slots a MemberRow; a slot
                // of any other type draws nothing but still gets the divider below.
                items(slots) { slot ->
                    when (slot) {
                        is EmptySyncSlot -> Text("Open seat", modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp))
                        is SyncRequest -> MemberRow(slot, details?.reservation, currentUserId, onGuestOrderClick, onGuestSelected)
                    }
                    HorizontalDivider()
                }
            }
        }
    }
    if (showInviteSheet.value) {
        ModalBottomSheet(onDismissRequest = { showInviteSheet.value = false }, sheetState = inviteSheetState) {
            // The party counts as full only once the slots are loaded and none of them is an
            // EmptySyncSlot; while slots are still loading this is false, so the form is offered.
            val partyFull = slots != null && slots.none { it is EmptySyncSlot }
            // onDone closes the sheet at once. An invite closes it only after onInviteMember
            // returns inside the caller's scope, so if onInviteMember throws, the sheet stays
            // open.
            InviteMemberForm(partyFull, onDone = { showInviteSheet.value = false }) { type ->
                scope.launch {
                    onInviteMember(type)
                    showInviteSheet.value = false
                }
            }
        }
    }
}

@Composable
private fun MemberRow(
    slot: SyncRequest,
    reservation: Reservation?,
    currentUserId: String?,
    onGuestOrderClick: (Any?) -> Unit,
    onGuestSelected: ((Any?) -> Unit)?,
) {
    val member = slot.entry.member
    // A host row needs a loaded reservation, a matching user id and no customerName. A named guest
    // entry stored under the host's account is therefore labelled as a guest, not as the host.
    val isHost = reservation != null && member.userId == reservation.userId && member.customerName == null
    // The viewer's own entry is matched on the id's value against currentUserId, again leaving out
    // entries that carry a customerName.
    val isOwnEntry = member.userId.value == currentUserId && member.customerName == null
    // Tapping anywhere on the row passes the whole SyncRequest to onGuestOrderClick, a shape that
    // navigateToMemberOrder accepts.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onGuestOrderClick(slot) }.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // Named guests show their customerName; members show the entry's display name.
            Text(member.customerName ?: slot.entry.displayName, fontWeight = FontWeight.Bold)
            Text(
                when {
                    isHost -> "Host"
                    member.customerName != null -> "Guest of ${slot.entry.parentUser?.name ?: "a member"}"
                    slot is PendingGuestSync -> "Invite pending"
                    else -> "Member"
                },
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The small spinner and the Remove action are never drawn together. Remove needs a removal
        // callback and is withheld from the viewer's own entry and from the host.
        if (slot.synced) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp))
        } else if (onGuestSelected != null && !isOwnEntry && !isHost) {
            TextButton(onClick = { onGuestSelected(slot) }) { Text("Remove") }
        }
    }
}

/** The add-guest form: an offline guest's name, or a user's @username found by [search]. */
@Composable
fun InviteMemberForm(
    partyFull: Boolean,
    onDone: () -> Unit,
    search: LocationUseCase = koinViewModel(),
    onInvite: (InviteMemberType) -> Unit,
) {
    // The typed text survives recomposition. It is trimmed before any lookup, so " @ann" is
    // searched like "@ann".
    val name = remember { mutableStateOf("") }
    val text = name.value.trim()
    // Only text that starts with @ starts a lookup, which restarts whenever the text changes; a
    // lone "@" clears the results instead of searching.
    if (text.startsWith("@")) LaunchedEffect(text) { if (text.length > 1) search.search(text) else search.clear() }
    // Results are collected as state, so each new result list recomposes the form.
    val users by search.results.collectAsState()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // The Boolean passed back with each invite is dropped, so only the InviteMemberType
        // reaches onInvite; partyFull is handed over when the built form is invoked.
        GuestInputLambda(onDone, name.value, { value: String -> name.value = value }, true, users, LoadEmpty, { type: InviteMemberType, _: Boolean -> onInvite(type) })(partyFull)
    }
}

/** The sheet's drag handle: the party's subtotal; its measured height becomes the sheet's peek height. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReservationSheetHandle(
    scaffoldState: BottomSheetScaffoldState,
    submission: Async?,
    isLocked: Boolean,
    currentUserGuest: Async,
    subtotal: Async,
    isListScrolled: State<Boolean>,
    peekHeight: MutableState<Dp>,
    scope: CoroutineScope,
    lazyListState: LazyListState,
) {
    // The density turns the handle's measured pixel height into dp, so at density 3.0 a 288 px
    // handle stores 96 dp in peekHeight. A tap first scrolls a scrolled party list back to its top
    // and otherwise expands the sheet.
    val density = LocalDensity.current
    // Non-null only while the subtotal holder has data of this type.
    val response = subtotal.dataOrNull() as GetReservationSubtotalResponse?
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { peekHeight.value = with(density) { it.height.toDp() } }
            .clickable { scope.launch { if (isListScrolled.value) lazyListState.animateScrollToItem(0) else scaffoldState.bottomSheetState.expand() } }
            .padding(16.dp),
    ) {
        // One line, so the peeking sheet leaves the party's rows uncovered; the orders are in the sheet.
        Row(modifier = Modifier.fillMaxWidth()) {
            Text("Subtotal", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            Text(
                when {
                    // Any available subtotal is shown even when the holder is a failure; the error
                    // text appears only for a failure without data.
                    response != null -> response.subtotal.intToPrice()
                    subtotal is LoadFailure -> "Could not load the subtotal"
                    else -> "Loading..."
                },
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
        }
        // Each member's share shows only while the sheet is open.
        if (response != null && scaffoldState.bottomSheetState.targetValue == SheetValue.Expanded) {
            // targetValue becomes Expanded as soon as the sheet starts opening, so these share
            // rows appear during the animation. Each row pairs a member's name with their
            // subtotal, formatted like the total.
            for (member in response.members) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(member.name, modifier = Modifier.weight(1f))
                    Text(member.subtotal.intToPrice())
                }
            }
        }
    }
}

/** Opens the meals screen for the order of [slot] in [reservation]. */
fun DestinationsNavigator.navigateToMemberOrder(reservation: Reservation, slot: Any?) {
    // Only these three slot shapes carry an id; any other value, including null, returns without
    // navigating.
    val orderId = when (slot) {
        is SyncRequest -> slot.entry.member.id
        is ReservationGuestWithOwner -> slot.member.id
        is ReservationGuest -> slot.id()
        else -> return
    }
    // The route carries the member or guest id as the order id, together with the reservation and
    // restaurant ids.
    navigate(ManageReservationMealsDestination.createRoute(orderId, reservation.id, reservation.restaurantId))
}

/** Opens the confirmation instructions for the submitted [confirmation], with the party's meal count. */
fun DestinationsNavigator.navigateToOrderSummary(memberOrderSelections: Async, confirmation: Any?) {
    // A null confirmation returns without navigating, and a non-null value of another type throws
    // on the cast.
    val details = confirmation as ReservationWithInviteStatus? ?: return
    // The meal count sums each selection's quantity, so selections of 2, 1 and 3 give 6. With no
    // data it is 0, and an element that is not a ReservationGuest throws.
    val count = (memberOrderSelections.dataOrNull() as List<*>?)?.sumOf { (it as ReservationGuest).quantity() } ?: 0
    navigate(
        ReservationConfirmationInstructionsScreenDestination.invoke(
            ReservationConfirmationInstructionsScreenDestinationNavArgs(details.restaurant, details.reservation, count),
        ),
    )
}
