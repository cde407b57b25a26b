package panels

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.common.AppUtils
import app.employee.ReservationId
import app.meal.RestaurantMeal
import app.model.restaurants.RestaurantId
import app.order.CompletionCallback
import app.order.OrderViewModel
import app.resource.Failure
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import reservation.meals.ReservationMealWithCustomizations
import reservations.ReservationGuestWithOwner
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
    callback: CompletionCallback = koinViewModel(parameters = { parametersOf(targetOrderId, reservationId, restaurantId) }),
    orderViewModel: OrderViewModel = koinViewModel(parameters = { parametersOf(targetOrderId, reservationId) }),
) {
    val summary = callback.summary.collectAsState().value
    val menu = callback.menu.collectAsState().value
    val member = callback.member.collectAsState().value.dataOrNull() as ReservationGuestWithOwner?
    val onMealSelected: (Any?, Any?) -> Unit = { meal, existing ->
        orderViewModel.lastSubmit.value = null
        orderViewModel.selectMeal(meal as RestaurantMeal?, existing as ReservationMealWithCustomizations?)
    }
    val onAddMeal: suspend () -> Unit = {
        val result = orderViewModel.submitMealAddition()
        orderViewModel.lastSubmit.value = result as app.resource.Resource<Any?>?
        if (result !is Failure<*>) {
            orderViewModel.selectedMeal.value = null
            orderViewModel.selectedGuest.value = null
            callback.submit()
        }
    }
    val onRemoveMeal: suspend () -> Unit = {
        orderViewModel.selectedMeal.value?.let { callback.removeMeal(it) }
    }
    BackHandler { resultBackNavigator.navigateBack(true) }
    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            buildAnnotatedString {
                append("Adding for ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(member?.displayName ?: "") }
            },
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(16.dp),
        )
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
    if (orderViewModel.selectedGuest.value != null) {
        AppUtils.MemberOrderSheet(
            order = summary,
            onVisibleChange = { visible ->
                if (!visible) {
                    orderViewModel.selectedMeal.value = null
                    orderViewModel.selectedGuest.value = null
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
