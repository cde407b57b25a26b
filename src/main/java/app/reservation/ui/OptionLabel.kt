/*
 * Draws a chip label showing a MealType's name.
 */
package app.reservation.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.employee.MealType

/** A table-location chip's label. */
class OptionLabel(val option: MealType, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Runs through Y.call with the given composer; changed is passed in unused here.
     */
    override fun invoke(composer: Composer, changed: Int) = Y.call(composer) { Text(option.name) }
}
