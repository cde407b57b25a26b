/*
 * The meals screen reads summary, menu and member from MealsViewModel and drives the selection
 * through OrderViewModel. Selecting a meal clears the last submission result and stores the
 * selection. Adding a meal submits it and records the result; on Success it clears the selection,
 * which removes the sheet. The system back action and onSubmit both navigate back with true. The
 * same add and remove callbacks are shared by the screen and the sheet.
 */
package panels

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.AppUtils
import app.employee.ReservationId
import app.meal.RestaurantMeal
import app.model.restaurants.RestaurantId
import app.order.MealsViewModel
import app.order.OrderViewModel
import app.reservations.UpdatesSection
import app.resource.Success
import app.account.menu.MealSubmitLambda
import androidx.lifecycle.viewModelScope
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import reservation.meals.ReservationMealWithCustomizations
import reservations.ReservationOrderId

/**
 * The meals screen of order [targetOrderId]: the menu, the order's meals and the open meal's sheet.
 * Leaving hands `true` back to the members screen, whose orders and subtotal then reload.
 */
@Composable
fun ManageReservationMealsContent(
    navigator: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<Boolean>,
    targetOrderId: ReservationOrderId,
    reservationId: ReservationId,
    restaurantId: RestaurantId,
    callback: MealsViewModel = koinViewModel(parameters = { parametersOf(targetOrderId, reservationId, restaurantId) }),
    orderViewModel: OrderViewModel = koinViewModel(parameters = { parametersOf(targetOrderId, reservationId) }),
) {
    // Collected with collectAsState, so a new value from any of these flows recomposes the screen.
    val summary = callback.summary.collectAsState().value
    val menu = callback.menu.collectAsState().value
    val member = callback.member.collectAsState().value
    // The meal is cast to RestaurantMeal? and the existing entry to
    // ReservationMealWithCustomizations?; an argument of any other type throws ClassCastException.
    val onMealSelected: (Any?, Any?) -> Unit = { meal, existing ->
        orderViewModel.lastSubmit.value = null
        orderViewModel.selectMeal(meal as RestaurantMeal?, existing as ReservationMealWithCustomizations?)
    }
    // The result is stored whether it succeeded or not, but the selection is cleared only on
    // Success, so after a failure the sheet stays open.
    val onAddMeal: suspend () -> Unit = {
        val result = orderViewModel.submitMealAddition()
        orderViewModel.lastSubmit.value = result as app.resource.Resource<Any?>?
        if (result is Success<*>) {
            // The orders reload in the view model's scope: the sheet's scope ends as the sheet closes.
            MealSubmitLambda(orderViewModel.viewModelScope, orderViewModel, result.data as ReservationMealWithCustomizations, callback)
            // Clearing selectedMenuMeal takes the sheet out of composition (see the condition
            // below).
            orderViewModel.selectedMeal.value = null
            orderViewModel.selectedMenuMeal.value = null
        }
    }
    // Does nothing when no meal is selected.
    val onRemoveMeal: suspend () -> Unit = {
        orderViewModel.selectedMeal.value?.let { callback.removeMeal(it) }
    }
    // The system back action returns true, the same as onSubmit.
    BackHandler { resultBackNavigator.navigateBack(true) }
    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.padding(16.dp)) { UpdatesSection(member, 2)(null, currentComposer, 0) }
        AppUtils.MemberOrderScreen(
            order = summary,
            member = menu,
            onQuantityChange = { orderViewModel.onQuantityUpdate(it as Int) },
            state = orderViewModel,
            onMealSelected = onMealSelected,
            onSubmit = { resultBackNavigator.navigateBack(true) },
            onAddMeal = onAddMeal,
            onRemoveMeal = onRemoveMeal,
        )
    }
    // The sheet stays in composition only while a menu meal is selected.
    if (orderViewModel.selectedMenuMeal.value != null) {
        AppUtils.MemberOrderSheet(
            order = summary,
            onVisibleChange = { visible ->
                if (!visible) {
                    // Dismissing clears both selections, so the next opening starts with no meal
                    // chosen.
                    orderViewModel.selectedMeal.value = null
                    orderViewModel.selectedMenuMeal.value = null
                }
            },
            state = orderViewModel,
            onMealSelected = onMealSelected,
            onSubmit = { resultBackNavigator.navigateBack(true) },
            member = menu,
            onAddMeal = onAddMeal,
            onRemoveMeal = onRemoveMeal,
        )
    }
}
