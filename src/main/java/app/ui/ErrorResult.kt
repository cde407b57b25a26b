package app.ui

import androidx.compose.ui.graphics.vector.ImageVector

/** An icon with its title, as DialogContent draws it: the icon (kind 0) or the title as text. */
class ErrorResult(@JvmField val icon: ImageVector, @JvmField val title: String)
