/*
 * Re-runs the app navigation composable with the held NavController, passing changedFlags with its
 * lowest bit set through ComposeHelpers.updateChangedFlags. Both kinds make the same call, and the
 * force argument is not used.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.compose.ComposeHelpers
import app.ui.reservations.ReservationComposables

class NavControllerContent(
    val navController: NavController,
    val changedFlags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            0 -> ReservationComposables.appNavigation(navController, composer, ComposeHelpers.updateChangedFlags(changedFlags or 1))
            else -> ReservationComposables.appNavigation(navController, composer, ComposeHelpers.updateChangedFlags(changedFlags or 1))
        }
    }
}
