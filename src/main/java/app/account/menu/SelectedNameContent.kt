/*
 * Shows the selected guest's display name once the state is a ListHolder. Any other state, failure
 * included, shows a placeholder one line of body text tall with 4dp of space below it.
 */
package app.account.menu

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.booking.BookingBarContent
import reservations.ReservationGuestWithOwner
import app.resource.ListHolder
import app.resource.Async as LoadState

val SelectedNameContent: @Composable AnimatedContentScope.(LoadState) -> Unit = { state ->
    if (state is ListHolder) {
        // The held data may be null, and then the text is empty rather than the placeholder.
        val member = state.data as ReservationGuestWithOwner?
        Text(member?.displayName ?: "")
    } else {
        Column {
            // Placeholder as tall as one line of body text.
            val placeholderModifier = Modifier
                .height(with(LocalDensity.current) { MaterialTheme.typography.bodyLarge.fontSize.toDp() })
                .width(64.dp)
                .clip(MaterialTheme.shapes.medium)
            BookingBarContent.loading(modifier = placeholderModifier)
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}
