/*
 * Builds a row measure policy from a horizontal arrangement and a vertical alignment through
 * Compose's internal rowMeasurePolicy, which the file-level suppressions make reachable. Y.call
 * runs it with the caller's composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package C

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object D0_2 {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment) */
    fun b(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        Y.call(composer) { androidx.compose.foundation.layout.rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
}
