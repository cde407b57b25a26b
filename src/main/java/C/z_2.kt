/*
 * Builds a column measure policy through Compose's internal columnMeasurePolicy, which the
 * file-level suppressions make reachable. Y.call runs it with the composer that the caller already
 * holds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package C

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object z_2 {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment) */
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        Y.call(composer) { androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
}
