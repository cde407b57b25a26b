package app.reservation.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The reservation card's overflow-menu icon and its one menu item's label. */
object ReservationCardLambdas {
    val menuIcon: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, contentDescription = "More options") }

    val menuItemText: @Composable () -> Unit = { Text("Edit") }
}
