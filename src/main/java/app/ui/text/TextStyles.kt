package app.ui.text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object TextStyles {
    /** The style of a result count: the base style, medium weight. */
    fun derive(style: TextStyle): TextStyle = style.copy(fontWeight = FontWeight.Medium)
}
