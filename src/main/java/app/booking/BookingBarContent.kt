/*
 * Provides a loading placeholder: an empty Box painted with the theme's surfaceVariant color.
 */
package app.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object BookingBarContent {
    /** A loading placeholder block of the given size. */
    @Composable
    fun loading(modifier: Modifier = Modifier) {
        // The Box has no content, so its size comes only from the passed modifier and the incoming
        // constraints.
        Box(modifier.background(MaterialTheme.colorScheme.surfaceVariant))
    }
}
