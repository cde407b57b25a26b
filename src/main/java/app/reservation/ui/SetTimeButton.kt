package app.reservation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object SetTimeButton {
    @Composable
    fun RowScope.Content() {
        // Label only. The enclosing OutlinedButton supplies the click action.
        Text(text = "Set Time")
    }
}
