package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.booking.ui.WorkplaceRow
import library.LibraryEntry as WorkplaceViewModel
import app.booking.ui.WorkplacesScreen
import app.common.AppUtils
import app.order.MealUiState as MealQuantityState
import app.ui.state.SubmitAction
import app.order.SubmitButtonState
import app.restaurant.catalog.CatalogItemCard
import app.restaurant.catalog.CatalogSection
import app.ui.icons.IconStatus
import app.employee.Reservation as MenuTarget
import androidx.navigation.NavHostController
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as AppRouter
import app.ui.screens.MainNavHost
import app.ui.screens.StartDestination
import app.resource.Async as LoadState
import app.ui.state.LoadStateContent
import app.resource.Async as ScreenState
import app.resource.ListHolder
import app.resource.LoadEmpty
import app.ui.theme.subtleStyle as detailStyle
import reservation.meals.MealCustomizations
import reservation.meals.ReservationMealWithCustomizations

/** Composable lambda bodies for several screens; [selector] picks which one runs. */
@OptIn(ExperimentalMaterial3Api::class)
internal class ComposeLambda(
    private val selector: Int,
    private val payload: Any?,
    private val extra: Any?,
) : Function3<Any?, Composer, Int, Unit> {

    // A one-parameter composable lambda is compiled to (Any?, Composer, Int) -> Unit.
    private val body: @Composable (Any?) -> Unit = { scope -> render(scope) }

    /**
     * Renders the content that receives the screen's PaddingValues: selector 0 shows the
     * navigation host, selector 11 shows the workplace switcher, and every other selector falls to
     * the loading column, so render's default branch for unknown selectors ends up there too.
     */
    @Composable
    private fun renderItemAction(padding: PaddingValues) {
        // The padding is applied as a Modifier in each branch so content stays clear of the
        // surrounding bars that produced it.
        when (selector) {
            // payload must be the onboarding load state and extra the NavHostController; any other
            // types fail the casts at composition time.
            0 -> MainNavHost(
                startDestination = StartDestination,
                modifier = Modifier.padding(padding),
                onboardingState = payload as onboarding.LoadState,
                navigator = extra as NavHostController,
            )
            // The workplace switcher is driven entirely by the view model passed as payload, with
            // extra holding the router that finishSwitch receives when the screen reports it is
            // done.
            11 -> {
                val modifier = Modifier.padding(padding)
                val viewModel = payload as WorkplaceViewModel
                // Each collectAsState call subscribes to the view model's stream and recomposes
                // this branch whenever a new value arrives, so the screen always shows the latest
                // workplace, list and switch result.
                val currentWorkplace = viewModel.currentWorkplace.collectAsState().value
                val workplaces = viewModel.workplaces.collectAsState().value
                val switchResult = viewModel.switchResult.collectAsState().value
                // The router is read here but only used inside onDone, so it is passed through to
                // finishSwitch rather than navigated with directly.
                val router = extra as AppRouter
                WorkplacesScreen(
                    modifier = modifier,
                    currentWorkplace = currentWorkplace,
                    workplaces = workplaces,
                    switchResult = switchResult,
                    onReload = viewModel::launchWorkspaceReload,
                    onSwitchWorkplace = viewModel::switchWorkplace,
                    onDone = { viewModel.finishSwitch(router) },
                )
            }
            else -> {
                // fillMaxSize comes before padding, so the column takes the whole area and then
                // insets its content by the given padding.
                val modifier = Modifier.fillMaxSize().padding(padding)
                val state = payload as LoadState
                // extra must be a no-argument composable; it is drawn as the loaded content of the
                // state.
                val content = extra as @Composable () -> Unit
                Column(modifier = modifier) {
                    // A retry callback that does nothing and an isEmpty that always returns false
                    // are passed.
                    LoadStateContent(
                        state = state,
                        onRetry = {},
                        isEmpty = { false },
                    ) {
                        content()
                    }
                }
            }
        }
    }

    @Composable
    private fun renderSwipeRow(scope: RowScope) {
        // Renders row-scoped content: selector 1 shows a spinner, 5 shows a submit label, 8 shows
        // a swipe background, and 9 (like any other value reaching here) shows a meal row.
        when (selector) {
            1 -> {
                val screenState = payload as ScreenState
                // The spinner shows if the list is refreshing, the screen state is LoadEmpty, or
                // the extra load state is loading; for example a ListHolder with isRefreshing
                // false and a non-loading extra hides it.
                val visible = (screenState is ListHolder && screenState.isRefreshing) ||
                    screenState is LoadEmpty ||
                    (extra as LoadState).isLoading
                // with(scope) is needed because alignByBaseline is only available as a RowScope
                // extension.
                with(scope) {
                    AnimatedVisibility(
                        visible = visible,
                        modifier = Modifier.alignByBaseline(),
                    ) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp))
                    }
                }
            }
            5 -> {
                val button = payload as SubmitButtonState
                val action = extra as SubmitAction
                // The button's result state decides what LoadStateContent shows, and the action's
                // title is supplied as its content.
                LoadStateContent(state = button.result) {
                    Text(text = action.title)
                }
            }
            8 -> {
                val meal = payload as ReservationMealWithCustomizations
                val dismissState = extra as SwipeToDismissBoxState
                // The box fills the swipe area with a white background and aligns its content to
                // CenterEnd, so the delete icon sits at the trailing edge.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White, RectangleShape),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    Row {
                        Icon(
                            imageVector = Icons.Filled.Delete,
                            contentDescription = "Remove meal " + meal.meal.name,
                            modifier = Modifier.alpha(
                                if (dismissState.targetValue == SwipeToDismissBoxValue.EndToStart) {
                                    // The icon fades in with the swipe only while heading toward
                                    // EndToStart; a progress of 0.5 gives half opacity, and any
                                    // other target keeps the icon invisible.
                                    dismissState.progress
                                } else {
                                    0f
                                },
                            ),
                            tint = MaterialTheme.colorScheme.error,
                        )
                        // The trailing spacer keeps the icon 8dp away from the edge.
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }
            else -> {
                // payload may be null; in that case the row gets no click handling at all.
                val onMealClick = payload as ((ReservationMealWithCustomizations) -> Unit)?
                val meal = extra as ReservationMealWithCustomizations
                val clickModifier = if (onMealClick != null) {
                    Modifier.clickable { onMealClick(meal) }
                } else {
                    Modifier
                }
                // clickModifier comes before the horizontal padding, so the clickable area
                // includes the padding.
                Column(modifier = clickModifier.padding(horizontal = 8.dp)) {
                    // heightIn keeps each meal row at least 48dp tall even when it has no
                    // customizations.
                    Column(
                        modifier = Modifier
                            .heightIn(min = 48.dp)
                            .padding(vertical = 4.dp),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            val name = meal.meal.name
                            val quantity = meal.quantity
                            // The quantity suffix only appears above one: a quantity of 3 gives
                            // "name x3", while a quantity of 1 shows the name alone.
                            Text(text = name + if (quantity > 1) " x$quantity" else "")
                            // The weighted spacer takes all free width, pushing the price to the
                            // row's end.
                            Spacer(modifier = Modifier.weight(1f))
                            // The price is line total, not unit price: a price of 250 with
                            // quantity 2 passes 500 to centsToDollars.
                            Text(
                                text = AppUtils.centsToDollars(meal.meal.price * quantity),
                                style = MaterialTheme.typography.labelLarge,
                            )
                        }
                        // Text inside MealCustomizations that uses the default style picks up this
                        // detail style derived from bodyLarge.
                        CompositionLocalProvider(
                            LocalTextStyle provides detailStyle(MaterialTheme.typography.bodyLarge),
                        ) {
                            MealCustomizations(meal)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun renderContent(scope: ColumnScope) {
        // Selector 2 delegates to a caller-supplied menu composable; selector 4 and any other
        // value reaching here build the workplace list.
        when (selector) {
            2 -> {
                val menuContent = payload as @Composable (() -> Unit) -> Unit
                // The menu content receives the extra callback, so it can call it without this
                // class knowing what it does.
                menuContent(extra as () -> Unit)
            }
            else -> {
                val list = payload as List<*>
                val onSelect = extra as Function1<Any?, Unit>
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                ) {
                    Text(
                        text = "Switch workplaces",
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = MaterialTheme.typography.titleLarge,
                    )
                    LazyColumn(modifier = Modifier.padding(top = 16.dp)) {
                        // One WorkplaceRow is built per list element, and clicking a row hands
                        // that same element to onSelect; an empty list shows only the title.
                        items(list) { workplace ->
                            WorkplaceRow(workplace = workplace, onClick = { onSelect(workplace) })
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun render(scope: Any?) {
        // Dispatches on selector, casting the scope to whatever the chosen branch expects; a scope
        // of the wrong type fails the cast.
        when (selector) {
            0 -> renderItemAction(scope as PaddingValues)
            1 -> renderSwipeRow(scope as RowScope)
            2 -> renderContent(scope as ColumnScope)
            3 -> {
                val iconModifier = scope as Modifier
                val status = payload as IconStatus
                // Tint is chosen by the status ordinal: 0 uses the error colour, 1 uses onSurface
                // at 60% alpha, and any other ordinal throws.
                val tint = when (status.ordinal) {
                    0 -> MaterialTheme.colorScheme.error
                    1 -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                    else -> throw NoWhenBranchMatchedException()
                }
                // SrcIn tinting recolours the vector's drawn pixels with the tint while keeping
                // its shape and transparency.
                Image(
                    painter = rememberVectorPainter(extra as ImageVector),
                    contentDescription = status.name,
                    modifier = iconModifier,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    alpha = 1f,
                    colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn),
                )
            }
            4 -> renderContent(scope as ColumnScope)
            5 -> renderSwipeRow(scope as RowScope)
            6 -> {
                val section = payload as CatalogSection
                // The title and the row are emitted straight into the caller's layout; this branch
                // does not use the scope.
                Text(text = section.title, style = MaterialTheme.typography.headlineMedium)
                val onItemClick = extra as Function1<Any?, Unit>
                LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Each restaurant becomes a card spaced 16dp apart, and a click passes that
                    // item to onItemClick.
                    items(section.restaurants) { item ->
                        CatalogItemCard(item = item, onClick = { onItemClick(item) })
                    }
                }
            }
            7 -> {
                val rowScope = scope as SingleChoiceSegmentedButtonRowScope
                val order = payload as MealQuantityState
                val onQuantityChange = extra as Function1<Int, Unit>
                // The three buttons form one segmented control, with itemShape indexes 0 to 2 of
                // count 3 giving the outer buttons rounded ends.
                with(rowScope) {
                    // The minus button is disabled at quantity 0, so it never requests -1; the
                    // plus button has no upper limit here.
                    SegmentedButton(
                        selected = false,
                        onClick = { onQuantityChange(order.quantity - 1) },
                        shape = SegmentedButtonDefaults.itemShape(index = 0, count = 3),
                        enabled = order.quantity > 0,
                        label = { Icon(imageVector = Icons.Filled.Remove, contentDescription = null) },
                    )
                    // The middle button only displays the quantity; its click does nothing.
                    SegmentedButton(
                        selected = false,
                        onClick = {},
                        shape = SegmentedButtonDefaults.itemShape(index = 1, count = 3),
                        label = { Text(text = order.quantity.toString()) },
                    )
                    SegmentedButton(
                        selected = false,
                        onClick = { onQuantityChange(order.quantity + 1) },
                        shape = SegmentedButtonDefaults.itemShape(index = 2, count = 3),
                        label = { Icon(imageVector = Icons.Filled.Add, contentDescription = null) },
                    )
                }
            }
            8 -> renderSwipeRow(scope as RowScope)
            9 -> renderSwipeRow(scope as RowScope)
            10 -> {
                // The scope here is the menu's dismiss callback; when onAction is null no menu
                // item is rendered.
                val dismiss = scope as () -> Unit
                val onAction = payload as ((MenuTarget) -> Unit)?
                if (onAction != null) {
                    val target = extra as MenuTarget
                    // On click the action runs first with the target, then the menu is dismissed.
                    DropdownMenuItem(
                        text = { Text(text = "Edit") },
                        onClick = {
                            onAction(target)
                            dismiss()
                        },
                    )
                }
            }
            11 -> renderItemAction(scope as PaddingValues)
            else -> renderItemAction(scope as PaddingValues)
        }
    }

    /**
     * Composition calls arrive here and are forwarded unchanged to body, which runs render with
     * the first argument as scope.
     */
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        @Suppress("UNCHECKED_CAST")
        (body as ComposableLambda).invoke(p1, p2, p3)
    }
}
