/*
 * Renders the price area for a LoadState inside an AnimatedContent slot. A loaded state shows the
 * subtotal total in headline type. A failure shows a warning icon tinted with the error color, and
 * an empty state shows a placeholder one line of that headline type tall.
 */
package app.account.menu

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.booking.BookingBarContent
import app.common.AppUtils
import app.reservation.ReservationGuestSubtotalInfo
import app.resource.ListHolder
import app.resource.LoadEmpty
import app.resource.LoadFailure
import app.resource.Async as LoadState

val PriceStateContent: @Composable AnimatedContentScope.(LoadState) -> Unit = { state ->
    when (state) {
        is ListHolder -> {
            // The held value must be a ReservationGuestSubtotalInfo; its total() is passed through
            // AppUtils.centsToDollars to make the text.
            Text(
                text = AppUtils.centsToDollars((state.value as ReservationGuestSubtotalInfo).total()),
                style = MaterialTheme.typography.headlineMedium
            )
        }
        is LoadFailure -> {
            // The content description gives screen readers text for this icon-only failure state.
            Icon(
                imageVector = Icons.Filled.Warning,
                contentDescription = "Something went wrong",
                tint = MaterialTheme.colorScheme.error
            )
        }
        // LoadEmpty is matched by equality rather than with is, so it is used here as a single
        // value.
        LoadEmpty -> {
            // Placeholder as tall as one line of the price text.
            val placeholderModifier = Modifier
                .height(with(LocalDensity.current) { MaterialTheme.typography.headlineMedium.fontSize.toDp() })
                .width(64.dp)
                .clip(MaterialTheme.shapes.medium)
            BookingBarContent.loading(modifier = placeholderModifier)
        }
    }
}
