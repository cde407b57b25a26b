package app.restaurant.ui

import E8.LocationModel
import androidx.compose.runtime.Composer
import app.employee.Reservation
import app.model.restaurants.BriefRestaurant
import app.resource.ListHolder
import app.restaurant.catalog.SettingsResponse
import app.screens.ReservationSubmittedConfirmationScreen
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** The home search results as the restart lambda (app/reservations/ActionLambda.kt kind 1) calls them. */
@Suppress("UNCHECKED_CAST", "UnusedReceiverParameter")
fun ButtonBar.restaurantClick(mealResult: ListHolder, location: LocationModel, onRestaurantClick: Function1<*, *>, composer: Composer, changed: Int) =
    Y.call(composer) { app.ui2.ButtonBar.SearchList(mealResult.data as SettingsResponse, location, onRestaurantClick as (Any?) -> Unit) }

/** The submitted reservation as the restart lambda (app/reservations/ActionLambda.kt kind 2) calls it. */
@Suppress("UnusedReceiverParameter")
fun ButtonBar.reservation(navigator: DestinationsNavigator, reservation: Reservation, restaurant: BriefRestaurant, composer: Composer, changed: Int) =
    Y.call(composer) { ReservationSubmittedConfirmationScreen(navigator, reservation, restaurant) }
