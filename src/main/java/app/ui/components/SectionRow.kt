/*
 * Draws one tab label.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A menu section's tab; the selected one is marked. */
@Composable
fun SectionRow(section: String, selected: Boolean) {
    // Selection changes only the colour and the weight, so the padding is the same for every tab.
    // Unselected tabs use onSurfaceVariant and the default weight (a null fontWeight).
    Text(
        section,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
        fontWeight = if (selected) FontWeight.Bold else null,
    )
}
