package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOff
import androidx.compose.ui.graphics.vector.ImageVector

/** The home screen's location pieces. */
object ButtonBar {
    fun locationUnknownIcon(): ImageVector = Icons.Filled.LocationOff
}
