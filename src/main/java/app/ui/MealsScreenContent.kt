/*
 * Renders several composable bodies of the meals and reservation screens through one function
 * object: kind picks the body, and the three captured values are cast to that body's inputs.
 * invoke dispatches on kind. Kinds 0, 5 and 7 go to renderBar with a RowScope receiver, kind 2 and
 * any unmatched kind go to renderContent with PaddingValues, and kinds 1, 3, 4 and 6 are drawn
 * inline. Each body first checks its changed flags and skips its group when the composer allows.
 * Layout bodies emit nodes by hand, setting measure policy, composition locals, key hash and
 * modifier in that order before adding children. Lambdas handed to children are kept with
 * rememberedValue so recompositions reuse them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.account.menu.ScrollLaunchAction
import app.serialization.internal.LambdaDispatcher
import app.components.ButtonBar
import app.components.itemCard
import app.components.mealList
import app.components.mealSheet
import app.compose.BoxLayouts
import app.compose.ColumnLayouts
import app.compose.ComposableLambdas
import app.compose.ComposeHelpers
import app.compose.ComposerChecks
import app.compose.CompositeKeyUpdater
import app.compose.IconComposables
import app.compose.NavigationBarComposables
import app.compose.PullToRefreshComposables
import app.compose.RowLayouts
import app.compose.ScrollPosition
import app.compose.UiNodes
import app.compose.WhenBranchErrors
import app.data.AccountState
import app.resource.Async as AccountStore
import app.resource.ListHolder as LoadedAccountStore
import app.filters.FilterMenu
import app.filters.FilterSingletons
import app.log.AppLog
import app.log.materializeModifier
import app.log.textButton
import app.meals.ActionMode
import app.meals.BarMode
import app.meals.MealBarSingletons
import app.meals.MealBarTexts
import app.meals.MealTopBarSingletons
import app.account.menu.ScrollLaunchAction as ScrollUpAction
import app.meals.SummaryMode
import app.menu.MenuData as MealMenu
import app.navigation.Screen
import app.reservation.ui.StateToggleAction
import app.selection.SelectionCallback
import app.order.MealSummaryState as SelectionList
import app.sync2.BookingState
import app.image.ImageEntry
import app.ui.booking.OptionChangeHandler
import app.ui.picker.EmptyItemLambda
import app.ui.refresh.RefreshableContent
import app.ui.reservations.ReservationComposables
import app.ui.screens.ChangeListenerLambda
import kotlinx.coroutines.CoroutineScope

/**
 * What first, second and third hold, and their types, depend on kind. If a kind is paired with
 * values of other types, it fails with ClassCastException at the first cast that reads them.
 */
@Suppress("UNCHECKED_CAST")
class MealsScreenContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Unit {

    // Each kind is a separate composable body sharing this class.
    override fun invoke(receiver: Any?, rawComposer: Any?, rawChanged: Any?) {
        // The receiver's type also depends on kind: RowScope for 0, 5 and 7, BarMode for 6, and
        // PaddingValues for 2 and the default branch. Kinds 1, 3 and 4 ignore the receiver and the
        // changed flags are not checked for kind 1.
        when (kind) {
            0 -> renderBar(receiver as RowScope, rawComposer as Composer, (rawChanged as Number).toInt())
            1 -> {
                val composer = rawComposer as Composer
                // Only the restaurant is read from the booking state for the panel itself, while
                // the whole state goes to both handlers built around onSubmit.
                val state = first as BookingState
                val restaurant = state.restaurant
                val modifier = Modifier.fillMaxWidth(1.0f)
                val invite = second as AccountStore
                val onSubmit = third as (Any?) -> Unit
                // The same onSubmit is wrapped twice: once as a one-argument change handler and
                // once as a no-argument action, each paired with the booking state.
                ReservationComposables.reservationPanel(
                    modifier,
                    restaurant,
                    invite,
                    OptionChangeHandler(2, onSubmit, state) as (Any?) -> Unit,
                    LambdaDispatcher(14, onSubmit, state) as () -> Unit,
                    composer,
                    582,
                    0,
                )
            }
            2 -> renderContent(receiver as PaddingValues, rawComposer as Composer, (rawChanged as Number).toInt())
            3 -> {
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                // The card is skipped only when the masked flags equal 16 and the composer can
                // skip. For example, changed = 17 gives 17 and 0x51 = 17, not 16, so the card is
                // composed again.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The card content is a composable lambda over EmptyPathData, built from the
                    // captured store, item lambda and callback with kind 4.
                    ButtonBar.itemCard(
                        48,
                        1,
                        composer,
                        null,
                        ComposableLambdas.composableLambda(
                            1869917281,
                            EmptyPathData(
                                first as AccountStore,
                                second as EmptyItemLambda,
                                third as (Any?) -> Unit,
                                4,
                            ),
                            composer,
                        ),
                    )
                }
            }
            4 -> {
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val accountStore = first as AccountStore
                    // The group around the remember keeps the listener's slot at a fixed position,
                    // so rememberedValue reads back the listener stored on the previous pass.
                    composer.startReplaceableGroup(-1364320746)
                    val state = second as (Any?) -> Unit
                    // The listener is rebuilt only on first composition or when the state callback
                    // differs from the last one seen. Otherwise mealSheet receives the same lambda
                    // instance and can skip work.
                    val stateChanged = composer.changed(state)
                    var listener = composer.rememberedValue()
                    if (stateChanged || listener == Composer.Empty) {
                        listener = ChangeListenerLambda(3, state)
                        composer.updateRememberedValue(listener)
                    }
                    val onChange = listener as (Any?) -> Unit
                    composer.endReplaceableGroup()
                    ButtonBar.mealSheet(
                        null,
                        accountStore,
                        onChange,
                        third as (Any?) -> Unit,
                        null,
                        composer,
                        64,
                        17,
                    )
                }
            }
            5 -> renderBar(receiver as RowScope, rawComposer as Composer, (rawChanged as Number).toInt())
            6 -> {
                val mode = receiver as BarMode
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                var dirty = changed
                // When the caller left the mode bits unset, they are filled from
                // composer.changed(mode): 2 when the mode equals the last value, 4 when it
                // differs. For example, changed = 0 with an unchanged mode gives dirty = 2, and 2
                // and 0x5b = 2, not 18, so the bar is still composed.
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if (!composer.changed(mode)) 2 else 4
                }
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The row is at least 76 dp tall and full width, with 16 dp padding at start,
                    // end and bottom but none at the top. SpaceBetween pushes its first and last
                    // children to opposite ends.
                    val rowModifier = Modifier.heightIn(min = 76.dp).fillMaxWidth(1.0f)
                    val inset = 16.dp
                    val paddedModifier = rowModifier.padding(start = inset, end = inset, bottom = inset)
                    val arrangement = Arrangement.SpaceBetween
                    val alignment = Alignment.CenterVertically
                    // first and third are both stores. third (selection) feeds the headline, first
                    // feeds the subtitle and price, and both must be idle for the confirm button
                    // to be enabled.
                    val accountStore = first as AccountStore
                    val onConfirm = second as () -> Unit
                    val selection = third as AccountStore
                    val rowPolicy = RowLayouts.measurePolicy(arrangement, alignment, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = AppLog.materializeModifier(composer, paddedModifier)
                    val factory = UiNodes.nodeFactory
                    // The applier check is done once and reused for the nested column node,
                    // because both nodes are emitted through the same composer.
                    val validApplier = composer.applier is Applier<*>
                    if (!validApplier) {
                        ComposerChecks.invalidApplier()
                    }
                    // Emit the row layout node.
                    composer.startReusableNode()
                    // A node is created only while inserting new content. On recomposition the
                    // node already at this position is reused and only its values are updated.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodes.setMeasurePolicy
                    ComposeHelpers.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = UiNodes.setCompositionLocals
                    ComposeHelpers.setNodeValue(composer, rowLocals, setLocals)
                    val setKeyHash = UiNodes.setCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered hash
                    // differs, so an unchanged hash causes no node update.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        CompositeKeyUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = UiNodes.setModifier
                    ComposeHelpers.setNodeValue(composer, rowMaterialized, setModifier)
                    // SummaryMode is matched by equality, as a single value. ActionMode is matched
                    // by type because it carries the showAction flag.
                    if (mode == SummaryMode) {
                        composer.startReplaceableGroup(2001539523)
                        require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                        // Weight 1 with fill set lets the text column take the row width left
                        // after the unweighted price and icon are measured.
                        val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                        val columnPolicy = ColumnLayouts.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                        val columnKeyHash = composer.compoundKeyHash
                        val columnLocals = composer.currentCompositionLocalMap
                        val columnMaterialized = AppLog.materializeModifier(composer, weight)
                        if (!validApplier) {
                            ComposerChecks.invalidApplier()
                        }
                        // Emit the weighted column node.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposeHelpers.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                        ComposeHelpers.setNodeValue(composer, columnLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                            CompositeKeyUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                        }
                        ComposeHelpers.setNodeValue(composer, columnMaterialized, setModifier)
                        MealBarTexts.headline(selection, composer, 8)
                        MealBarTexts.subtitle(accountStore, composer, 8)
                        // This endNode closes only the column, so the price and icon that follow
                        // become children of the row, placed after the column.
                        composer.endNode()
                        MealBarTexts.price(accountStore, composer, 8)
                        // The arrow icon is built once and cached.
                        var icon = ReservationComposables.keyboardArrowUpIcon
                        // A null field means no composition has built the vector yet. The built
                        // vector is stored back at the end of this block, so the path is not
                        // rebuilt on later passes.
                        if (icon == null) {
                            val builder = ImageVector.Builder(
                                name = "Filled.KeyboardArrowUp",
                                defaultWidth = 24.0f.dp,
                                defaultHeight = 24.0f.dp,
                                viewportWidth = 24.0f,
                                viewportHeight = 24.0f,
                                autoMirror = false,
                            )
                            val fill = SolidColor(Color.Black)
                            val path = PathBuilder()
                            path.moveTo(7.41f, 15.41f)
                            path.lineTo(12.0f, 10.83f)
                            path.lineToRelative(4.59f, 4.58f)
                            path.lineTo(18.0f, 14.0f)
                            path.lineToRelative(-6.0f, -6.0f)
                            path.lineToRelative(-6.0f, 6.0f)
                            path.close()
                            builder.addPath(pathData = path.nodes, fill = fill)
                            icon = builder.build()
                            ReservationComposables.keyboardArrowUpIcon = icon
                        }
                        // The icon carries the content description "View meal selections" and 8 dp
                        // horizontal padding, and it appears only in SummaryMode.
                        IconComposables.icon(
                            icon,
                            "View meal selections",
                            Modifier.padding(horizontal = 8.dp),
                            0L,
                            composer,
                            432,
                            8,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        // A mode that is neither SummaryMode nor an ActionMode stops composition
                        // with an exception instead of leaving the row empty.
                        if (mode !is ActionMode) {
                            throw WhenBranchErrors.noWhenBranchMatched(composer, 64564018, false)
                        }
                        composer.startReplaceableGroup(2002206550)
                        MealBarTexts.price(accountStore, composer, 8)
                        // Without showAction only the price is shown. With it, a text button runs
                        // onConfirm and is enabled only while neither the selection store nor the
                        // first store is loading.
                        if (mode.showAction) {
                            AppLog.textButton(
                                onConfirm,
                                null,
                                !selection.isLoading && !accountStore.isLoading,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                MealBarSingletons.buttonContent,
                                composer,
                                805306368,
                                506,
                            )
                        }
                        composer.endReplaceableGroup()
                    }
                    // Closes the row node opened above. Both branches close every group and node
                    // they open before this point, so the node stack stays balanced.
                    composer.endNode()
                }
            }
            7 -> renderBar(receiver as RowScope, rawComposer as Composer, (rawChanged as Number).toInt())
            else -> renderContent(receiver as PaddingValues, rawComposer as Composer, (rawChanged as Number).toInt())
        }
    }

    /**
     * Called from invoke for kind 2 and every kind that matches no other branch of invoke. Inside,
     * kind 2 draws the refreshable body and every other kind draws the padded column.
     */
    fun renderContent(padding: PaddingValues, composer: Composer, changed: Int) {
        when (kind) {
            2 -> {
                var dirty = changed
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if (composer.changed(padding)) 4 else 2
                }
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val accountStore = first as AccountStore
                // The store's loading flag drives the refresh indicator, and a pull calls
                // imageEntry.refresh through a bound reference.
                val isLoading = accountStore.isLoading
                val modifier = Modifier.fillMaxSize().padding(padding)
                val imageEntry = second as ImageEntry
                val onRefresh = imageEntry::refresh
                val onClick = third as ScrollLaunchAction
                // The padding is applied to the box and also passed into RefreshableContent
                // together with the store, image entry and click action, so the inner content sees
                // the same insets.
                PullToRefreshComposables.pullToRefreshBox(
                    isLoading,
                    onRefresh,
                    modifier,
                    null,
                    null,
                    null,
                    ComposableLambdas.composableLambda(
                        -1287684807,
                        RefreshableContent(padding, accountStore, imageEntry, onClick, 5),
                        composer,
                    ),
                    composer,
                    1572864,
                    56,
                )
            }
            else -> {
                var dirty = changed
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if (composer.changed(padding)) 4 else 2
                }
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The column is padded by the incoming values and stacks a close header that calls
                // onClose above a meal list that fills the remaining size.
                val modifier = Modifier.padding(padding)
                val onClose = first as () -> Unit
                val menu = second as MealMenu
                val accountStore = third as AccountStore
                val measurePolicy = ColumnLayouts.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = AppLog.materializeModifier(composer, modifier)
                val factory = UiNodes.nodeFactory
                if (composer.applier !is Applier<*>) {
                    ComposerChecks.invalidApplier()
                }
                // Emit the column layout node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.setNodeValue(composer, measurePolicy, UiNodes.setMeasurePolicy)
                ComposeHelpers.setNodeValue(composer, locals, UiNodes.setCompositionLocals)
                val setKeyHash = UiNodes.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositeKeyUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeHelpers.setNodeValue(composer, materialized, UiNodes.setModifier)
                ReservationComposables.closeHeader(null, onClose, composer, 0, 1)
                ButtonBar.mealList(Modifier.fillMaxSize(), menu, accountStore, composer, 582, 0)
                composer.endNode()
            }
        }
    }

    /**
     * Kind 0 draws the navigation items, kind 5 a scroll-up button, and any other kind a filter
     * button with its dropdown.
     */
    fun renderBar(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                var dirty = changed
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val destinations = BottomNavItem.entries
                val currentScreen = first as Screen
                val accountState = second as State<*>
                val navController = third as NavController
                for (item in destinations) {
                    // Each destination gets its own replaceable group under the same key. Items
                    // that appear or vanish as the account changes then do not shift the slots of
                    // the other items.
                    composer.startReplaceableGroup(-305117752)
                    // Items that need an account are shown only when one is present.
                    if (!item.requiresAccount || (accountState.value as AccountState).account != null) {
                        // An item is marked selected when currentScreen equals its screen.
                        // Clicking dispatches through LambdaDispatcher with the nav controller and
                        // the item, and the scope's change bits from dirty are passed through.
                        NavigationBarComposables.navigationBarItem(
                            scope,
                            currentScreen == item.screen,
                            LambdaDispatcher(5, navController, item),
                            ComposableLambdas.composableLambda(592970833, NavItemSlot(item, 0), composer),
                            null,
                            false,
                            ComposableLambdas.composableLambda(1984055342, NavItemSlot(item, 1), composer),
                            false,
                            null,
                            null,
                            composer,
                            (dirty and 0xe) or 0x180c00,
                            472,
                        )
                    }
                    composer.endReplaceableGroup()
                }
            }
            5 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val coroutineScope = second as CoroutineScope
                val scrollPosition = third as ScrollPosition
                // The scroll action runs in the given coroutine scope. The button is enabled only
                // when the store is loaded and its SelectionList has at least one item, so an
                // empty or still-loading list disables it.
                val onScrollUp = ScrollUpAction(coroutineScope, scrollPosition, 0)
                val accountStore = first as AccountStore
                ComposeHelpers.iconButton(
                    onScrollUp,
                    null,
                    accountStore is LoadedAccountStore && !(accountStore.data as SelectionList).items.isEmpty(),
                    null,
                    null,
                    MealTopBarSingletons.scrollIcon,
                    composer,
                    196608,
                    26,
                )
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val accountStore = first as AccountStore
                val onSelect = second as (Any?) -> Unit
                val expanded = third as MutableState<Boolean>
                val modifier = Modifier
                val measurePolicy = BoxLayouts.measurePolicy(Alignment.TopStart, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = AppLog.materializeModifier(composer, modifier)
                val factory = UiNodes.nodeFactory
                if (composer.applier !is Applier<*>) {
                    ComposerChecks.invalidApplier()
                }
                // Emit the box layout node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.setNodeValue(composer, measurePolicy, UiNodes.setMeasurePolicy)
                ComposeHelpers.setNodeValue(composer, locals, UiNodes.setCompositionLocals)
                val setKeyHash = UiNodes.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositeKeyUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeHelpers.setNodeValue(composer, materialized, UiNodes.setModifier)
                // The toggle is remembered without a key, so it is built on first composition and
                // reused after that, always flipping the expanded state it captured then.
                composer.startReplaceableGroup(-369183934)
                var toggle = composer.rememberedValue()
                val empty = Composer.Empty
                if (toggle == empty) {
                    toggle = StateToggleAction(expanded as MutableState<Any?>, 7)
                    composer.updateRememberedValue(toggle)
                }
                val onToggle = toggle as () -> Unit
                composer.endReplaceableGroup()
                ComposeHelpers.iconButton(
                    onToggle,
                    null,
                    accountStore is LoadedAccountStore,
                    null,
                    null,
                    FilterSingletons.iconContent,
                    composer,
                    196614,
                    26,
                )
                composer.startReplaceableGroup(-369170915)
                // The dropdown is composed only while expanded is true. When it becomes false,
                // this whole group is removed on the next pass.
                if (expanded.value) {
                    // A store with no data yields an empty list, so the dropdown still opens, just
                    // with no entries.
                    var items = accountStore.dataOrNull() as List<*>?
                    if (items == null) {
                        items = emptyList<Any?>()
                    }
                    composer.startReplaceableGroup(-369161919)
                    // The select callback is rebuilt whenever onSelect changes, so a new handler
                    // from the caller takes effect. It also receives expanded, alongside the
                    // dismiss action that flips the same state.
                    val selectChanged = composer.changed(onSelect)
                    var callback = composer.rememberedValue()
                    if (selectChanged || callback == empty) {
                        callback = SelectionCallback(9, onSelect, expanded)
                        composer.updateRememberedValue(callback)
                    }
                    val onItemSelected = callback as (Any?) -> Unit
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-369164829)
                    var dismiss = composer.rememberedValue()
                    if (dismiss == empty) {
                        dismiss = StateToggleAction(expanded as MutableState<Any?>, 8)
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as () -> Unit
                    composer.endReplaceableGroup()
                    FilterMenu.dropdown(items, onItemSelected, onDismiss, composer, 392)
                }
                composer.endReplaceableGroup()
                composer.endNode()
            }
        }
    }
}
