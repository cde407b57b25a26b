/*
 * Holds black and transparent as Compose colours' packed ULong bits, read as Long.
 */
package app.dispatch

import androidx.compose.ui.graphics.Color

object Colors {
    @JvmField
    val black: Long = Color.Black.value.toLong()

    @JvmField
    val transparent: Long = Color.Transparent.value.toLong()
}
