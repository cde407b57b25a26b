@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.employee.MealType
import app.reservation.booking.BookingBar
import app.reservation.booking.PreferredTableLocation

class ScreenContentAdapter(
    val target: Any,
    val enabled: Boolean,
    val changed: Int,
    val flags: Int,
    val index: Int,
) : (Composer, Int) -> Unit {
    // Restarts one of the composables selected by index when its scope is recomposed.
    override fun invoke(composer: Composer, ignored: Int) {
        // Indexes 0 and 1 both restart PreferredTableLocation. Any other index casts target to
        // Modifier for BookingBar, so a mismatched target throws ClassCastException.
        when (index) {
            0 -> PreferredTableLocation(target as MealType, enabled, composer, updateChangedFlags(changed or 1), flags)
            1 -> PreferredTableLocation(target as MealType, enabled, composer, updateChangedFlags(changed or 1), flags)
            else -> BookingBar(updateChangedFlags(changed or 1), flags, composer, target as Modifier, enabled)
        }
    }
}
