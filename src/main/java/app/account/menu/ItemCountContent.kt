/*
 * Renders the item count for a LoadState inside an AnimatedContent slot. A loaded state shows "N
 * item(s)", with a small spinner while it refreshes. A failure shows nothing, and an empty state
 * shows a loading placeholder one line of body text tall.
 */
package app.account.menu

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.booking.BookingBarContent
import app.reservation.ReservationGuestSubtotalInfo
import app.resource.ListHolder
import app.resource.LoadEmpty
import app.resource.LoadFailure
import app.resource.Async as LoadState

val ItemCountContent: @Composable AnimatedContentScope.(LoadState) -> Unit = { state ->
    val base = Modifier
    when (state) {
        is ListHolder -> {
            // animateContentSize animates the row's width when the spinner appears or disappears,
            // or when the count text changes length.
            Row(
                modifier = base.animateContentSize(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A ListHolder can hold a value and be loading at the same time, so the last known
                // count stays visible next to the spinner.
                if (state.loading) {
                    CircularProgressIndicator(modifier = base.size(16.dp))
                }
                // The held value must be a ReservationGuestSubtotalInfo, or this cast throws.
                val summary = state.value as ReservationGuestSubtotalInfo
                val count = summary.count()
                // A count of 1 gives "1 item", while 0 gives "0 items" and 3 gives "3 items".
                val suffix = if (count == 1) "" else "s"
                Text("$count item$suffix")
            }
        }
        is LoadFailure -> {
        }
        is LoadEmpty -> {
            // Placeholder as tall as one line of body text.
            val placeholderModifier = base
                .height(with(LocalDensity.current) { MaterialTheme.typography.bodyLarge.fontSize.toDp() })
                .width(64.dp)
                .clip(MaterialTheme.shapes.medium)
            BookingBarContent.loading(modifier = placeholderModifier)
        }
    }
}
