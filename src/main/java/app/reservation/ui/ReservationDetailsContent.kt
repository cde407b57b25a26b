@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.employee.Reservation
import app.model.restaurants.BriefRestaurant
import app.reservation.list.ButtonBar

class ReservationDetailsContent(
    val modifier: Modifier,
    val reservation: Reservation,
    val restaurant: BriefRestaurant,
    val isEditable: Boolean,
    val isReadOnly: Boolean,
    val onEdit: () -> Unit,
    val onCancel: () -> Unit,
    val changed: Int,
    val extraFlags: Int,
) : (Composer, Int) -> Unit {
    // Restarts the composable with the same arguments when its scope is recomposed.
    override fun invoke(composer: Composer, ignored: Int) {
        // Setting bit 0 of changed forces ButtonBar to recompose instead of being skipped.
        // extraFlags pass through unchanged.
        ButtonBar(
            modifier,
            reservation,
            restaurant,
            isEditable,
            isReadOnly,
            onEdit,
            onCancel,
            composer,
            updateChangedFlags(changed or 1),
            extraFlags,
        )
    }
}
