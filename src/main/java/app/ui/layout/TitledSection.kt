/*
 * Puts a section title in the titleMedium style above content the caller supplies.
 */
package app.ui.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reservations.card.SectionTitle

@Composable
fun TitledSection(title: SectionTitle, content: @Composable () -> Unit) {
    // The section gets 16dp padding at the sides and 8dp above and below.
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(title.text, style = MaterialTheme.typography.titleMedium)
        // The content goes straight into the Column, so its children stack under the title.
        content()
    }
}
