package app.reservation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AcceptButton {
    @Composable
    fun RowScope.Content() {
        // Label only. The enclosing filled Button supplies the click action.
        Text(text = "Accept")
    }
}
