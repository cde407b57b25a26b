/*
 * Exposes foundation-layout's internal columnMeasurePolicy to app code; the file-level suppression
 * lets this module call it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** foundation-layout's columnMeasurePolicy in its compiled form. */
object ColumnLayouts {
    /**
     * arrangement spaces the children vertically; alignment places them horizontally.
     */
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        Y.call(composer) { androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment) }
}
