/*
 * Bundles several small no-argument actions into one class: each instance captures three untyped
 * values and a kind, and invoke casts them as that kind requires and runs the action. Kinds 4 and
 * 5 return a value, a ScreenStack and a section index; the other kinds act by side effect and
 * return Unit. Captures that don't match the kind fail with ClassCastException.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.init

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import common.StateLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import menu.Menu
import model.NavigationTarget
import app.sync2.BookingState as ScreenState
import navigation.NavigateBlock
import navigator.Navigator
import reservations.ReservationOrderId as OrderScreen
import app.employee.MealType as LocationOption
import app.employee.ReservationId as ReservationScreen
import app.model.restaurants.RestaurantId as RestaurantScreen
import sheet.SheetStateBlock
import definition.parameters.DefinitionParameters as ScreenStack

class MapLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                throw UnsupportedOperationException("maps-compose MapSetterNode")
            }
            1 -> {
                val onSelect = first as (String) -> Unit
                val text = second as String
                val expanded = third as MutableState<Boolean>
                // The selection is reported before expanded is set to false.
                onSelect(text)
                expanded.value = false
                return Unit
            }
            2 -> {
                val scope = first as CoroutineScope
                val target = second as NavigationTarget?
                val navigator = third as Navigator
                // launch returns at once, so invoke yields Unit before NavigateBlock runs in the
                // new coroutine.
                scope.launch(block = NavigateBlock(target, navigator, null))
                return Unit
            }
            3 -> {
                val onUpdate = first as (ScreenState) -> Unit
                val state = second as ScreenState
                val location = third as LocationOption
                // The comparison is by identity: picking the option that is already set clears
                // mealType to null, and any other option replaces it.
                onUpdate(state.copy(mealType = if (location === state.mealType) null else location))
                return Unit
            }
            4 -> {
                val targetOrderId = first as String
                val reservationId = second as String
                val restaurantId = third as String
                // The three screens go in the order order, reservation, restaurant, followed by 2.
                return ScreenStack(
                    listOf(
                        OrderScreen(targetOrderId),
                        ReservationScreen(reservationId),
                        RestaurantScreen(restaurantId),
                    ),
                    2,
                )
            }
            // For example, with start indices [0, 5, 12] and firstVisibleItemIndex 7, sections 0
            // and 1 qualify and 2 does not, so the result is 1. A section without a start index
            // counts as starting at 0.
            5 -> {
                val menu = first as Menu
                val sectionStartIndices = second as List<Int>
                val listState = third as LazyListState
                // Last section whose start index has already been scrolled to; the first one when
                // there is none
                return menu.sections.indices.lastOrNull {
                    (sectionStartIndices.getOrNull(it) ?: 0) <= listState.firstVisibleItemIndex
                } ?: 0
            }
            else -> {
                val scope = first as CoroutineScope
                val sheetState = second as SheetState
                val expanded = third as MutableState<Boolean>
                // invokeOnCompletion runs StateLambda(expanded, 6) once the launched job
                // completes, whether it finishes normally, fails or is cancelled.
                scope.launch(block = SheetStateBlock(sheetState, null)).invokeOnCompletion(StateLambda(expanded, 6))
                return Unit
            }
        }
    }
}
