/*
 * Holds three layout helpers: a clickable outlined card with an icon slot above a label slot, a
 * full-width tappable menu row with an icon, a title and an optional description, and a full-size
 * box that hosts page content.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * onClick defaults to a no-op, so the card still takes taps but nothing happens.
 */
@Composable
fun ProfileButton(onClick: () -> Unit = {}, icon: @Composable () -> Unit, label: @Composable () -> Unit) {
    OutlinedCard(onClick = onClick) {
        Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            icon()
            label()
        }
    }
}

@Composable
fun MenuOption(title: String, icon: ImageVector, description: String? = null, onClick: () -> Unit) {
    // clickable comes before padding, so the whole row, including its 16dp inset, responds to
    // taps.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so the title carries the meaning.
        Icon(icon, contentDescription = null)
        Column {
            Text(title, style = MaterialTheme.typography.titleMedium)
            // Without a description, only the title shows, centred vertically against the icon.
            if (description != null) {
                Text(description, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@Composable
fun PageContainer(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        content()
    }
}
