package app.ui.reservations

import app.auth.login.NavigationResultLambda
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** Opens a reservation of the list: its meals when it carries the user's order, else its members (NavigationResultLambda). */
fun DestinationsNavigator.openReservation(reservation: Any?) {
    NavigationResultLambda(this, 3).invoke(reservation)
}

/** Opens a reservation's members screen. */
fun DestinationsNavigator.editReservation(reservation: Any?) {
    NavigationResultLambda(this, 2).invoke(reservation)
}
