/*
 * Draws pieces of the reservation screens from one class that keeps four untyped slots plus an
 * integer kind. Each constructor fixes the kind and puts its arguments into slots, and invoke
 * switches on kind. Kind 0 draws the time-option grid, 4 the reservation list, 1 the restaurant
 * and date chips, 2 a group header, 3 an invite summary, 5 the list screen, 6 restaurant details,
 * and any other kind a card with a progress bar. Slots are cast back to concrete types only at
 * render time, so a slot holding the wrong type throws then. ReservationPanel builds kind 1 and
 * kind 0 instances to draw the create-reservation panel.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.reservations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.AssistChip
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import reservations.ReservationWithInviteStatus as ReservationDetails
import app.booking.ui.NoAvailabilityContent
import app.resource.LoadFailure as Failed
import app.resource.Async as LoadState
import app.resource.LoadStatus
import app.resource.ListHolder as Loaded
import app.model.ReservationDate
import app.model.ReservationTime
import app.navigation.Navigator
import app.image.ImageEntry as ReservationsViewModel
import app.reservations.card.ReservationCardHeader
import app.reservations.card.SectionTitle
import app.reservations.groups.GroupHeaderConfig
import app.model.restaurants.Restaurant
import app.restaurant.catalog.ReservationAvailabilityOption
import app.restaurant.catalog.ReservationGroup
import app.restaurant.catalog.RestaurantAvailabilityResponse
import app.restaurant.catalog.RestaurantDetails
import app.ui.common.CenteredBox
import app.ui.common.ReservationList
import app.ui.common.RestaurantDetailsContent
import app.ui.components.ErrorContent
import app.ui.components.ReservationGroupHeader
import app.ui.components.ReservationSummary
import app.ui.layout.TitledSection
import material.SheetController
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.IconButton
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import app.resource.LoadEmpty
import kotlin.time.Duration.Companion.days

/**
 * The meaning of each slot depends on kind rather than on its name; for example, kind 1 reads the
 * restaurant from onSelect and kind 3 reads the invite details from onAction.
 */
class ReservationComposables(val onAction: Any?, val model: Any?, val dependency: Any?, val onSelect: Any?, val kind: Int) {

    /**
     * Kind 0 is the availability grid: model holds the availability state, dependency the selected
     * time, and onAction the no-availability and retry callback.
     */
    constructor(
        model: LoadState,
        onAction: () -> Unit,
        dependency: ReservationTime,
        onSelect: (ReservationAvailabilityOption) -> Unit
    ) : this(onAction, model, dependency, onSelect, 0)

    /**
     * Kind 4 is the reservation list: onSelect, onAction and dependency hold the click, edit and
     * cancel callbacks, which renderContent reads in that order.
     */
    constructor(
        model: LoadState,
        onSelect: (Any?) -> Unit,
        onAction: (Any?) -> Unit,
        dependency: (Any?) -> Unit
    ) : this(onAction, model, dependency, onSelect, 4)

    /**
     * Kind 7 reaches the final branch of invoke, where model and onSelect are the two load states
     * whose loading shows the progress bar.
     */
    constructor(
        dependency: SectionTitle,
        model: LoadState,
        onSelect: LoadState,
        onAction: () -> Unit
    ) : this(onAction, model, dependency, onSelect, 7)

    /**
     * Takes the kind directly and reorders the arguments into the primary constructor, so each
     * value still lands in the slot of the same name.
     */
    constructor(model: Any?, onAction: Any?, onSelect: (Any?) -> Unit, dependency: Any?, kind: Int) :
        this(onAction, model, dependency, onSelect, kind)

    /**
     * Kind 3 is the invite summary: onAction holds the details, dependency the sheet controller,
     * and model the state that InviteActions receives.
     */
    constructor(
        onAction: ReservationDetails,
        dependency: SheetController,
        model: LoadState,
        onSelect: (Any?) -> Unit
    ) : this(onAction, model, dependency, onSelect, 3)

    /**
     * The caller supplies the status separately from model, so the two must agree: model is read
     * as Loaded on SUCCESS and as Failed on ERROR. Kind 0 draws the grid and every other kind
     * draws the reservation list.
     */
    @Composable
    fun renderContent(state: LoadStatus) {
        when (kind) {
            0 -> when (state) {
                LoadStatus.SUCCESS -> {
                    // If model is not a Loaded, the safe cast gives null and the no-availability
                    // content is shown instead of the grid.
                    val response = (model as? Loaded)?.data as RestaurantAvailabilityResponse?
                    if (response == null || response.options.isEmpty()) {
                        // ReservationPanel sets onAction either to a move to the next day or to
                        // clearing the time.
                        CenteredBox { (NoAvailabilityContent(1, onAction as () -> Unit) as @Composable () -> Unit)() }
                        // Returning here skips the grid completely, so an empty response never
                        // draws a single row.
                        return
                    }
                    // Seven options give rows of 3, 3 and 1.
                    val rows = response.options.chunked(3)
                    // A chip is selected when its option.date equals this time, so at most the
                    // matching options are highlighted.
                    val selectedTime = dependency as ReservationTime?
                    val onOptionSelected = onSelect as (ReservationAvailabilityOption) -> Unit
                    Column(modifier = Modifier.fillMaxSize()) {
                        rows.forEach { row ->
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                row.forEach { option ->
                                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                                        // Unavailable options are still shown but disabled, which
                                        // keeps their place in the grid.
                                        FilterChip(
                                            selected = selectedTime == option.date,
                                            onClick = { onOptionSelected(option) },
                                            label = app.ui.ContentLambda(option, 1) as @Composable () -> Unit,
                                            enabled = option.available
                                        )
                                    }
                                }
                                // Empty cells keep the chips of a short last row at a third of the width
                                repeat(3 - row.size) {
                                    // With seven options this runs 0, 0 and then 2 times.
                                    Box(modifier = Modifier.weight(1f))
                                }
                            }
                        }
                    }
                }
                LoadStatus.LOADING -> CenteredBox { CircularProgressIndicator() }
                // The error is null when model is not a Failed; retry calls the same onAction as
                // the empty state.
                LoadStatus.ERROR -> ErrorContent(
                    error = (model as? Failed)?.error,
                    onRetry = onAction as () -> Unit
                )
            }
            else -> when (state) {
                LoadStatus.SUCCESS -> {
                    // Only a list is required here, so the element type is left to ReservationRow.
                    val reservations = (model as? Loaded)?.data as List<*>?
                    if (reservations != null && reservations.isNotEmpty()) {
                        // Casts to these three callbacks throw if the slots do not hold functions,
                        // which holds for kind 4.
                        val onClick = onSelect as (Any?) -> Unit
                        val onEdit = onAction as (Any?) -> Unit
                        val onCancel = dependency as (Any?) -> Unit
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            items(reservations) { reservation ->
                                ReservationRow(reservation, onClick, onEdit, onCancel)
                            }
                        }
                    } else {
                        // A null list, an empty list and a model that is not Loaded all show the
                        // empty message.
                        CenteredBox { EmptyReservationsMessage() }
                    }
                }
                LoadStatus.LOADING -> CenteredBox { CircularProgressIndicator() }
                // The whole model is passed on, not just its error.
                LoadStatus.ERROR -> CenteredBox { LoadErrorMessage(state = model as LoadState) }
            }
        }
    }

    /**
     * Kind 2 draws a group header; every other kind draws the invite summary.
     */
    @Composable
    fun renderStickyOrItem(scope: LazyItemScope) {
        when (kind) {
            2 -> {
                // Reading value during composition makes this header recompose whenever the
                // expanded id changes.
                val expandedId = (dependency as State<*>).value
                val group = model as ReservationGroup
                // A group with no reservations is drawn collapsed even when its id is the expanded
                // one.
                val expanded = expandedId == group.header.id && group.reservations.isNotEmpty()
                ReservationGroupHeader(
                    expanded,
                    group.header,
                    group.reservations.size,
                    onAction as GroupHeaderConfig,
                    onSelect as (Any?) -> Unit
                )
            }
            else -> {
                val details = onAction as ReservationDetails
                ReservationSummary(details, dependency as SheetController)
                // The invite actions stay visible only while accepted is null; once the invite is
                // answered, they animate away.
                AnimatedVisibility(
                    visible = details.accepted == null,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    InviteActions(details, model as LoadState, onSelect as (Any?) -> Unit)
                }
            }
        }
    }

    /**
     * Always returns Unit; p1 is a status, a scope, padding or unused, depending on kind.
     */
    @Composable
    fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> renderContent(p1 as LoadStatus)
            1 -> {
                // The restaurant chip calls onAction, which ReservationPanel sets to onClearTime.
                val restaurant = onSelect as Restaurant
                AssistChip(
                    onClick = onAction as () -> Unit,
                    label = { Text(restaurant.name) },
                    leadingIcon = { RestaurantLogo(restaurant) }
                )
                // The date chip appears only when both date and time are set, and tapping it does
                // nothing.
                val date = model as ReservationDate?
                if (date != null && (dependency as ReservationTime?) != null) {
                    AssistChip(
                        onClick = {},
                        label = { ReservationDateLabel(restaurant, date) },
                        leadingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) }
                    )
                }
            }
            2 -> renderStickyOrItem(p1 as LazyItemScope)
            // Both kinds go through renderStickyOrItem, which switches on kind again; p1 must be a
            // LazyItemScope or the cast throws.
            3 -> renderStickyOrItem(p1 as LazyItemScope)
            4 -> renderContent(p1 as LoadStatus)
            5 -> {
                // Kind 5 takes its padding from the onAction slot rather than from p1.
                val modifier = Modifier.padding(onAction as PaddingValues)
                val state = model as LoadState
                val viewModel = dependency as ReservationsViewModel
                val navigator = onSelect as Navigator
                // Keyed on navigator, these lambdas survive recomposition and are rebuilt only
                // when the navigator changes, so ReservationList gets stable callbacks.
                val onOpen = remember(navigator) { { reservation: Any? -> navigator.openReservation(reservation) } }
                val onEdit = remember(navigator) { { reservation: Any? -> navigator.editReservation(reservation) } }
                ReservationList(modifier, state, viewModel::canEditReservation, onOpen, onEdit)
            }
            6 -> {
                // Kind 6 is the only branch that takes its padding from p1.
                val padding = p1 as PaddingValues
                val state = model as LoadState
                // Here the status is read from model itself, so status and data always agree.
                when (state.status()) {
                    LoadStatus.SUCCESS -> {
                        val modifier = Modifier.fillMaxSize().padding(padding)
                        // A SUCCESS state without details draws nothing.
                        val details = state.dataOrNull() as RestaurantDetails?
                        if (details != null) {
                            // The onAction slot holds the list scroll state, and dependency a
                            // second load state.
                            RestaurantDetailsContent(
                                modifier,
                                onAction as LazyListState,
                                details,
                                onSelect as (Any?) -> Unit,
                                dependency as LoadState
                            )
                        }
                    }
                    LoadStatus.LOADING -> CenteredBox { CircularProgressIndicator() }
                    LoadStatus.ERROR -> CenteredBox { LoadErrorMessage(state = state) }
                }
            }
            else -> {
                // Covers kind 7 and every kind number not matched above.
                val title = dependency as SectionTitle
                val state = model as LoadState
                val otherState = onSelect as LoadState
                val onClick = onAction as () -> Unit
                Column {
                    ReservationCardHeader()
                    // CardActions receives the second state first and model's state last.
                    TitledSection(title) { CardActions(otherState, onClick, state) }
                    // The bar shows while either of the two states is loading.
                    AnimatedVisibility(
                        visible = state.status() == LoadStatus.LOADING || otherState.status() == LoadStatus.LOADING,
                        enter = expandVertically(),
                        exit = shrinkVertically()
                    ) {
                        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                    }
                }
            }
        }
        return Unit
    }


    companion object {
        @JvmField
        var keyboardArrowUpIcon: ImageVector? = null

        /** The app's bottom bar in compiled form; NavControllerContent is its restart lambda. */
        fun appNavigation(navController: androidx.navigation.NavController, composer: Composer, changed: Int) {
            // Opens a restart group with a fixed key; endRestartGroup gives a scope only when the
            // group may need to rerun, and then registers a rerun with the same navController and
            // changed.
            val restart = composer.startRestartGroup(-1402178870)
            Y.call(restart) { app.ui.AppBottomBar(navController) }
            restart.endRestartGroup()?.updateScope(app.ui.NavControllerContent(navController, changed, 0))
        }

        /** The create-reservation panel: the restaurant and date chips above the time grid of the chosen day. */
        fun reservationPanel(modifier: Modifier, restaurant: Restaurant?, availability: LoadState, onSelect: (Any?) -> Unit, onClearTime: () -> Unit, composer: Composer, changed: Int, mask: Int) =
            Y.call(composer) { ReservationPanel(modifier, restaurant, null, null, availability, onSelect, onClearTime) }

        /** A header with the close action. */
        fun closeHeader(modifier: Modifier?, onClose: () -> Unit, composer: Composer, changed: Int, mask: Int) =
            Y.call(composer) {
                // A null modifier falls back to the plain Modifier.
                Row(modifier ?: Modifier) {
                    // The content description gives screen readers a label for the close button.
                    IconButton(onClick = onClose) { Icon(Icons.Default.Close, contentDescription = "Close") }
                }
            }
    }
}

/** The create-reservation panel: the restaurant chip (tap: choose the time again) and the date chip, then the time grid. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReservationPanel(
    modifier: Modifier, restaurant: Restaurant?, date: ReservationDate?, time: ReservationTime?, availability: LoadState,
    onSelect: (Any?) -> Unit, onClearTime: () -> Unit, onDateSelected: ((ReservationDate) -> Unit)? = null,
) {
    // The time grid below is always drawn, even without a restaurant.
    Column(modifier) {
        // The chips and day chips need a restaurant; without one, only the grid remains.
        if (restaurant != null) {
            FlowRow(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The kind 1 branch ignores its argument and reads the restaurant from the
                // onSelect slot.
                ReservationComposables(onAction = onClearTime, model = date, dependency = time, onSelect = restaurant, kind = 1).invoke(restaurant)
            }
            // Day chips need both a date and a callback, and they use the restaurant's timezone.
            if (date != null && onDateSelected != null) app.ui.common.DayChips(date, restaurant.timezone, onDateSelected)
        }
        // "Select Another Day" (no availability) moves on to the next day when the panel can choose the day
        val onOtherDay = if (date != null && onDateSelected != null) { { onDateSelected(date + 1.days) } } else onClearTime
        // The status comes from availability itself, so renderContent sees the same state as its
        // model; for a date on day 10, onOtherDay selects day 11.
        ReservationComposables(onAction = onOtherDay, model = availability, dependency = time, onSelect = onSelect, kind = 0).invoke(availability.status())
    }
}
