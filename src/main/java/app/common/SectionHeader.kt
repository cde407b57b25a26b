/*
 * Draws a full-width menu section header with horizontal and vertical padding and a weight that
 * marks the selected section.
 */
package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.restaurant.catalog.MenuSection

/** A menu section's sticky header; the selected section's name is bold. */
@Composable
fun SectionHeader(section: MenuSection, selected: Boolean) {
    // The opaque surface background keeps rows that scroll under a pinned header from showing
    // through the text, which has no background of its own.
    Text(
        section.name,
        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(horizontal = 24.dp, vertical = 8.dp),
        style = MaterialTheme.typography.titleMedium,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
    )
}
