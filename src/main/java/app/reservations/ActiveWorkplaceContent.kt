/*
 * Stores a modifier, a workplace, a store and flag values, and replays them later as a
 * Composer/Int function. kind picks the call: 0 goes to ButtonBar.workplaceUpdates and any other
 * value to workplaceUpdatesSummary.
 */
package app.reservations

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.resource.Async as AccountStore
import app.restaurant.widgets.ButtonBar
import app.model.restaurants.Restaurant as Workplace
import kotlin.Unit
import kotlin.jvm.functions.Function2

class ActiveWorkplaceContent(
    val modifier: Modifier?,
    val activeWorkplace: Workplace,
    val updates: AccountStore,
    val changed: Int,
    val defaults: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedValue: Int): Unit = when (kind) {
        0 -> run {
            // The caller's changedValue is ignored. The stored changed, with bit 0 forced on, goes
            // through W2.b_2.b1 and is passed on instead.
            val updatedFlags = W2.b_2.b1(changed or 1)
            ButtonBar.workplaceUpdates(modifier, activeWorkplace, updates, composer, updatedFlags, defaults)
        }
        else -> run {
            val updatedFlags = W2.b_2.b1(changed or 1)
            ButtonBar.workplaceUpdatesSummary(modifier, activeWorkplace, updates, composer, updatedFlags, defaults)
        }
    }
}
