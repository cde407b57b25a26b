/*
 * Exposes foundation-layout's internal rowMeasurePolicy to app code; the file-level suppression
 * lets this module call it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** foundation-layout's rowMeasurePolicy in its compiled form. */
object RowLayouts {
    /**
     * arrangement spaces the children horizontally; alignment places them vertically.
     */
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        Y.call(composer) { androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment) }
}
