package app.dispatch

import androidx.compose.ui.graphics.Color

/** A solid-colour brush built from a packed colour, as the compiled icon builders build it. */
class SolidColor(color: Long) {
    val brush = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))
}
