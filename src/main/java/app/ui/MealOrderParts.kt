/*
 * Draws the meals screen. The page shows the menu grouped into sections with jump tabs, then the
 * order summary. The sheet shows one meal with its customizations, a quantity stepper and add,
 * update and remove buttons. Data arrives as untyped Async values and is cast to meal lists,
 * OrderSummary or RestaurantMealWithCustomizations when read. Meal edits go through
 * OrderViewModel: its state flow supplies the open meal and its selections, and selectedMeal is
 * set before a removal runs.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.common.AppUtils
import app.common.AppUtils.Companion.intToPrice
import app.meal.MealCustomizationType
import app.meal.Option
import app.meal.RestaurantMeal
import app.meal.RestaurantMealCustomization
import app.meal.RestaurantMealOptionId
import app.meal.RestaurantMealWithCustomizations
import androidx.lifecycle.viewModelScope
import app.account.menu.ChooseCountContent
import app.account.menu.MenuListContent
import app.restaurant.catalog.ReservationInvite
import androidx.compose.foundation.lazy.rememberLazyListState
import app.account.menu.MealSummaryContent
import app.account.menu.RemoveMealTransition
import app.mutation.rememberMutation
import app.resource.Resource
import app.order.MealSummaryState
import app.order.OrderSummary
import app.order.OrderViewModel
import app.resource.Async
import app.resource.Failure
import app.resource.LoadFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reservation.meals.ReservationMealWithCustomizations

/**
 * The meals screen's page: the restaurant's menu ([member]) by section, then the order's meals
 * ([order]) with their count and subtotal.
 */
@Composable
fun MemberOrderPageContent(
    order: Async,
    onQuantityChange: (Any?) -> Unit,
    state: OrderViewModel,
    onMealSelected: (Any?, Any?) -> Unit,
    member: Async,
    onSubmit: (Any?) -> Unit,
    onAddMeal: suspend () -> Unit,
    onRemoveMeal: suspend () -> Unit,
) {
    // Entries that are not RestaurantMeal are dropped; with no data at all, menu is null and the
    // list shows a loader or an error instead.
    val menu = (member.dataOrNull() as List<*>?)?.filterIsInstance<RestaurantMeal>()
    val summary = order.dataOrNull() as OrderSummary?
    val sections = menu?.groupBy { it.group.firstOrNull() ?: it.type.name }.orEmpty()
    val listState = rememberLazyListState()
    // The tab offsets come from runningFold. It starts at 1 for the title item and adds one header
    // plus the meals of each section. For example, sections of 3 and 2 meals give 1, 5, 8, where
    // the last value lies past the final section.
    Column(modifier = Modifier.fillMaxSize()) {
        // A section's tab scrolls the list to its header: the title comes first, then each section's header and meals.
        if (sections.isNotEmpty()) MenuListContent(ReservationInvite(sections.keys.toList()), listState, sections.values.runningFold(1) { start, meals -> start + 1 + meals.size })
        // weight(1f) makes the list fill the height left under the tabs.
        LazyColumn(state = listState, modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
            item { Text("Menu", style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(vertical = 8.dp)) }
            if (menu == null) {
                // A LoadFailure shows a message; any other state without data shows a spinner.
                item { if (member is LoadFailure) Text("Could not load the menu") else CircularProgressIndicator() }
            } else {
                for ((section, meals) in sections) {
                    item { Text(section, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 12.dp)) }
                    // A menu tap passes the meal first and null second; editing an ordered meal
                    // below passes null first and the meal second.
                    items(meals) { meal ->
                        Column(modifier = Modifier.fillMaxWidth().clickable { onMealSelected(meal, null) }.padding(vertical = 8.dp)) {
                            Row {
                                Text(meal.name, modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
                                Text(meal.price.intToPrice())
                            }
                            Text(meal.description, style = MaterialTheme.typography.bodySmall)
                            // Only a marker shows here; the options themselves appear in the
                            // sheet.
                            if (meal.hasCustomizations) Text("Customizable", style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
            item { HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp)) }
            if (summary == null) {
                // The order follows the same pattern: a message on LoadFailure, otherwise a
                // spinner until the summary arrives.
                item { if (order is LoadFailure) Text("Could not load the order") else CircularProgressIndicator() }
            } else {
                item {
                    // The removal callback takes no argument, so delete first stores the tapped
                    // meal in selectedMeal, then runs onRemoveMeal in the view model's scope.
                    MealSummaryContent(
                        MealSummaryState(MealSummaryState.Header("Your Order"), summary.quantity, summary.data),
                        onDelete = { meal -> state.viewModelScope.launch { state.selectedMeal.value = meal; onRemoveMeal() } },
                        onEdit = { meal -> onMealSelected(null, meal) },
                    )
                }
                item {
                    // Done hands the whole summary to onSubmit.
                    Button(onClick = { onSubmit(summary) }, modifier = Modifier.fillMaxWidth()) { Text("Done") }
                }
            }
        }
    }
}

/** The open meal's sheet: its customizations, quantity and add / update / remove buttons. */
@Composable
fun MemberOrderSheetContent(
    order: Async,
    member: Async,
    onVisibleChange: (Boolean) -> Unit,
    state: OrderViewModel,
    onMealSelected: (Any?, Any?) -> Unit,
    onSubmit: (Any?) -> Unit,
    onAddMeal: suspend () -> Unit,
    onRemoveMeal: suspend () -> Unit,
) {
    // The quantity from the editor is cast to Int before it reaches the view model, and closing
    // the sheet reports visibility false.
    AppUtils.MealQuantityEditor(
        state = state,
        onQuantityUpdate = { state.onQuantityUpdate(it as Int) },
        onAddMeal = onAddMeal,
        onRemoveMeal = onRemoveMeal,
        onDismiss = { onVisibleChange(false) },
    )
}

/**
 * Scrolls vertically so tall content fits, with 16 dp padding and 8 dp between items.
 */
@Composable
fun SheetContainer(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
}

/** Keeps the latest [callback] for a button that launches it later. */
@Composable
fun rememberMealCallback(callback: suspend () -> Unit): State<suspend () -> Unit> = rememberUpdatedState(callback)

@Composable
fun MealQuantityContent(
    state: OrderViewModel,
    onQuantityUpdate: (Any?) -> Unit,
    addMeal: State<suspend () -> Unit>,
    removeMeal: State<suspend () -> Unit>,
    scope: CoroutineScope,
    onDismiss: (Any?) -> Unit,
    isNewMeal: Boolean,
) {
    // The title prefers the tapped menu meal's name, so it shows before the full meal with
    // customizations has loaded.
    val mealState = state.state.collectAsState().value
    val meal = mealState?.meal?.dataOrNull() as RestaurantMealWithCustomizations?
    Text(state.selectedMenuMeal.value?.name ?: meal?.name ?: "", style = MaterialTheme.typography.titleLarge)
    // The early return keeps everything below from drawing until both the meal state and the meal
    // data exist; until then only the title and a spinner show.
    if (mealState == null || meal == null) {
        CircularProgressIndicator()
        return
    }
    Text(meal.description, style = MaterialTheme.typography.bodyMedium)
    // Customizations are drawn in index order, and each gets the option ids selected for it, or an
    // empty set when none are.
    for (customization in meal.customizations.sortedBy { it.index }) {
        CustomizationContent(customization, mealState.selections[customization.id].orEmpty()) { option ->
            state.onOptionSelected(customization, option)
        }
    }
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The buttons only request the quantity one lower or one higher, and onQuantityUpdate
        // receives that value as is; at quantity 1, for example, minus requests 0.
        OutlinedButton(onClick = { onQuantityUpdate(mealState.quantity - 1) }) { Text("-") }
        Text("${mealState.quantity}", style = MaterialTheme.typography.titleMedium)
        OutlinedButton(onClick = { onQuantityUpdate(mealState.quantity + 1) }) { Text("+") }
    }
    val result = state.lastSubmit.value
    // A failed last submission shows its message in the error colour; a throwable with no message
    // shows an empty text.
    if (result is Failure) {
        Text(result.throwable.message ?: "", color = MaterialTheme.colorScheme.error)
    }
    // The callback is read from its State when tapped, so the latest addMeal runs even if the
    // button was composed earlier.
    Button(onClick = { scope.launch { addMeal.value() } }, modifier = Modifier.fillMaxWidth()) {
        Text(if (isNewMeal) "Add to Order" else "Update Meal")
    }
    // Removal is offered only for a meal already in the order.
    if (!isNewMeal) {
        // The label turns into a spinner while the meal is removed and a check once it is gone; then the sheet closes.
        @Suppress("UNCHECKED_CAST")
        val removal = rememberMutation { AppUtils.runResourceRequest { removeMeal.value() } as Resource<Any> }
        // The sheet closes unless the removal failed; on a failure it stays open.
        TextButton(onClick = { scope.launch { if (removal.mutate() !is Failure) onDismiss(null) } }) { RemoveMealTransition(removal) }
    }
    // Close dismisses the sheet without adding or updating anything.
    TextButton(onClick = { onDismiss(null) }) { Text("Close") }
}

/** A customization with its options: "Choose N" when a choice is required; [onOptionClick] picks an option. */
@Composable
fun CustomizationContent(
    customization: RestaurantMealCustomization,
    selected: Set<RestaurantMealOptionId> = emptySet(),
    onOptionClick: ((Option) -> Unit)? = null,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // ChooseCountContent draws the customization's header above its options.
        ChooseCountContent(customization)
        for (option in customization.options.sortedBy { it.index }) {
            // A row is clickable only when onOptionClick is given, so without a handler the
            // options show read-only.
            Row(
                modifier = Modifier.fillMaxWidth().clickable(enabled = onOptionClick != null) { onOptionClick?.invoke(option) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Multiple customizations use checkboxes and other types radio buttons. Their own
                // handlers are null, so only the row reacts to taps.
                if (customization.type == MealCustomizationType.Multiple) {
                    Checkbox(checked = option.id in selected, onCheckedChange = null)
                } else {
                    RadioButton(selected = option.id in selected, onClick = null)
                }
                Text(option.name, modifier = Modifier.weight(1f))
                // Only a positive upcharge is shown, formatted by intToPrice with a leading plus.
                if (option.upcharge > 0) Text("+" + option.upcharge.intToPrice())
            }
        }
    }
}
