package app.reservation.booking

import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.employee.MealType
import app.restaurant.catalog.Placeholder

/** The reservation's preferred table location as a chip. */
@Composable
fun PreferredTableLocation(location: MealType, enabled: Boolean = true) {
    AssistChip(onClick = {}, label = { Text(location.name) }, enabled = enabled)
}

/** PreferredTableLocation as its restart lambda calls it. */
@JvmName("preferredTableLocationRestart")
fun PreferredTableLocation(location: MealType, enabled: Boolean, composer: Composer, changed: Int, mask: Int) =
    Y.call(composer) { PreferredTableLocation(location, enabled) }

/** The placeholder box of the booking rows, as its restart lambda calls it. */
fun BookingBar(changed: Int, mask: Int, composer: Composer, modifier: Modifier, shimmer: Boolean) =
    Y.call(composer) { Placeholder(modifier, shimmer) }
