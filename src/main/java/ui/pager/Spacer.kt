package ui.pager

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 HorizontalDivider(modifier, thickness, color) for the compiled-form Java callers. */
object Spacer {
    @JvmStatic
    fun spacer(thickness: Float, changed: Int, changed1: Int, mask: Int, color: Long, color1: Long, composer: Composer, modifier: Modifier?) =
        Y.call(composer) { HorizontalDivider(modifier ?: Modifier) }
}
