/*
 * Draws a menu section's tab: a clickable box around SectionRow, which receives the section name
 * and whether it is the selected tab.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.restaurant.catalog.MenuSection
import app.ui.components.SectionRow

object ComposeHelpers {
    /** A menu section's tab. */
    @Composable
    fun renderSection(section: MenuSection, isSelected: Boolean, onClick: () -> Unit) {
        // The whole box is the click target.
        Box(Modifier.clickable(onClick = onClick)) { SectionRow(section.name, isSelected) }
    }
}
