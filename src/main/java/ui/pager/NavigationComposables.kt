/*
 * Gives Java callers a static icon entry point that forwards every argument, unchanged and in
 * order, to U.K2_2.b and returns its result.
 */
package ui.pager

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** material3 Icon for the compiled-form Java callers. */
object NavigationComposables {
    @JvmStatic
    fun icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        U.K2_2.b(icon, contentDescription, modifier, tint, composer, changed, mask)
}
