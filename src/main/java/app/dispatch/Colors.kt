package app.dispatch

import androidx.compose.ui.graphics.Color

object Colors {
    @JvmField
    val b: Long = Color.Black.value.toLong()

    @JvmField
    val g: Long = Color.Transparent.value.toLong()
}
