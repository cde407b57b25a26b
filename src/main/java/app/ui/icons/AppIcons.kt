/*
 * Maps the empty-state icon to Material's outlined notifications icon.
 */
package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.ui.graphics.vector.ImageVector

object AppIcons {
    fun emptyState(): ImageVector = Icons.Outlined.Notifications
}
