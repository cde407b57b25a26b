/*
 * Returns a copy of a text style with centred alignment; every other field is kept.
 */
package M3

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

object g_2 {
    /** The style centred. */
    fun D(style: TextStyle): TextStyle = style.copy(textAlign = TextAlign.Center)
}
