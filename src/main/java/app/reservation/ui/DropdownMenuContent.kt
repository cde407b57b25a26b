package app.reservation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import app.init.SwitchFunction0

object DropdownMenuContent {
    @Composable
    fun ColumnScope.Content() {
        // The only menu entry. It appears only while the caller's expanded state is true.
        DropdownMenuItem(
            text = ReservationCardLambdas.menuItemText,
            onClick = { SwitchFunction0(15)() },
        )
    }
}
