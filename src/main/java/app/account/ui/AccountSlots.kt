/*
 * Keeps the profile screen's fixed composable pieces as vals. Each lambda is created once with the
 * object, so callers pass the same instance every time: the two profile buttons' icons and labels,
 * the delete dialog's title and the signed-out message.
 */
package app.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Work
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Fixed pieces of the profile screen. */
object AccountSlots {
    val primaryIcon: @Composable () -> Unit = { Icon(Icons.Outlined.DateRange, contentDescription = null) }

    /**
     * Paired with primaryIcon, as secondaryLabel is with secondaryIcon.
     */
    val primaryLabel: @Composable () -> Unit = { Text("Reservations") }

    val secondaryIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Work, contentDescription = null) }

    val secondaryLabel: @Composable () -> Unit = { Text("Work") }

    val deleteDialogTitle: @Composable () -> Unit = { Text("Delete Account") }

    /**
     * Centers a headline and a body line both ways on the whole screen, inset 32.dp on every side.
     */
    val signedOutContent: @Composable () -> Unit = {
        Column(
            Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("You're signed out", style = MaterialTheme.typography.headlineSmall)
            Text("Sign in to see your profile.", style = MaterialTheme.typography.bodyLarge)
        }
    }
}
