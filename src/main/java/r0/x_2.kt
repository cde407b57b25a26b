/*
 * Holds Color.Black's packed ULong value as a Long, with its bits unchanged.
 */
package r0

import androidx.compose.ui.graphics.Color

object x_2 {
    val b: Long = Color.Black.value.toLong()
}
