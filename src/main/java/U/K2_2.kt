/*
 * Turns an Icon call that carries a composer and a mask into a normal call, rebuilding the tint
 * from a packed long.
 */
package U

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** material3 Icon(imageVector, contentDescription, modifier, tint) in its compiled form. */
object K2_2 {
    @JvmStatic
    fun b(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        Y.call(composer) {
            // Value 4 in the mask marks the modifier as defaulted and value 8 marks the tint. For
            // example, mask 8 draws with LocalContentColor.current instead of the passed tint.
            Icon(icon, contentDescription, if (mask and 4 == 0) modifier ?: Modifier else Modifier, if (mask and 8 == 0) Color(tint.toULong()) else LocalContentColor.current)
        }
}
