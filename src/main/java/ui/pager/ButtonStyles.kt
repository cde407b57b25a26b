@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.pager

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** material3's button colors for the compiled-form Java callers. */
object ButtonStyles {
    /** ButtonDefaults.buttonColors() of [scheme]. */
    @JvmStatic
    fun defaults(scheme: ColorScheme): ButtonColors = with(androidx.compose.material3.ButtonDefaults) { scheme.defaultButtonColors }

    /** [colors] with its container, content, disabled container and disabled content colors replaced. */
    @JvmStatic
    fun withColors(colors: ButtonColors, container: Long, content: Long, disabledContainer: Long, disabledContent: Long): ButtonColors =
        colors.copy(Color(container.toULong()), Color(content.toULong()), Color(disabledContainer.toULong()), Color(disabledContent.toULong()))
}
