/*
 * Two shared composables for list screens. The first is a centered column with an optional icon, a
 * title, an optional message, and a button when both its label and click handler are given. The
 * second is an error line built from a throwable.
 */
package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object BookingBarContent {
    /** The shared empty state: an icon, a title, a message and an optional button. */
    @JvmStatic
    @Composable
    fun emptyState(
        title: String,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        message: String? = null,
        buttonText: String? = null,
        buttonModifier: Any? = null,
        onClick: (() -> Unit)? = null,
        iconTint: Any? = null,
    ) {
        // The caller's modifier comes first, so its sizing applies outside the 24 dp padding.
        // Children are spaced 8 dp apart and centered horizontally.
        Column(
            modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is decorative, with no content description, and has a fixed size of 48 dp.
            if (icon != null) Icon(icon, contentDescription = null, modifier = Modifier.size(48.dp))
            Text(title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
            if (message != null) Text(message, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
            // The button appears only when buttonText and onClick are both non-null. Either one
            // alone draws no button.
            if (buttonText != null && onClick != null) Button(onClick = onClick) { Text(buttonText) }
        }
    }

    /** The shared error state: the failure's message. */
    @JvmStatic
    @Composable
    fun errorView(error: Throwable?) {
        // A null error, or one whose message is null, shows "Could not load" in the theme's error
        // color.
        Text(error?.message ?: "Could not load", color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
    }
}
