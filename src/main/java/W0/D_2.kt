/*
 * Holds the bold font weight as a shared constant.
 */
package W0

import androidx.compose.ui.text.font.FontWeight

object D_2 {
    val v: FontWeight = FontWeight.Bold
}
