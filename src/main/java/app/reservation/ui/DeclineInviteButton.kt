package app.reservation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object DeclineInviteButton {
    @Composable
    fun RowScope.Content() {
        // The error colour marks declining as the destructive choice beside Accept.
        Text(
            text = "Decline Invite",
            color = MaterialTheme.colorScheme.error,
        )
    }
}
