package app.restaurant.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.employee.EmployeeSummary
import app.model.restaurants.Restaurant
import app.resource.Async
import app.reservations.BadgeContent
import app.ui.WorkplaceUpdatesContent

/**
 * The work screen's pieces in the form the compiled restart lambdas (app/reservations/ActiveWorkplaceContent,
 * ContentWrapper) call them: plain functions taking the composer, forwarding to the composables.
 */
@Suppress("UNCHECKED_CAST")
object ButtonBar {
    /** The workplace's updates pane. */
    fun workplaceUpdates(modifier: Modifier?, workplace: Restaurant, updates: Async, composer: Composer, changed: Int, defaults: Int) =
        Y.call(composer) {
            Box(modifier = modifier ?: Modifier) { WorkplaceUpdatesContent({}, workplace, updates) }
        }

    /** One line for the workplace: its name and, when there are any, the number of notifications. */
    fun workplaceUpdatesSummary(modifier: Modifier?, workplace: Restaurant, updates: Async, composer: Composer, changed: Int, defaults: Int) =
        Y.call(composer) {
            val count = (updates.dataOrNull() as EmployeeSummary?)?.totalNotifications ?: 0
            Row(modifier = modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
                Text(workplace.name, style = MaterialTheme.typography.titleMedium)
                if (count > 0) Badge(content = Y.with1(BadgeContent(count)))
            }
        }

    /** [content] in a box. */
    fun contentBlock(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, content: kotlin.jvm.functions.Function2<Composer, Int, Unit>) =
        Y.call(composer) {
            Box(modifier = modifier ?: Modifier) { (content as @Composable () -> Unit)() }
        }

    /** [content] stacked in a column. */
    fun actionBlock(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, content: kotlin.jvm.functions.Function2<Composer, Int, Unit>) =
        Y.call(composer) {
            Column(modifier = modifier ?: Modifier) { (content as @Composable () -> Unit)() }
        }
}
