/*
 * Shows "Select Meals" as a title, adding " for " and the guest's display name when a guest is
 * given; null leaves the plain title.
 */
package app.account.menu

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import reservations.ReservationGuestWithOwner

val SelectMealsTitleContent: @Composable AnimatedContentScope.(ReservationGuestWithOwner?) -> Unit = { selectedGuest ->
    val guestSuffix = selectedGuest?.let { " for " + it.displayName } ?: ""
    Text("Select Meals$guestSuffix")
}
