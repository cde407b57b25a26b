package app.restaurant.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** columnMeasurePolicy as the compiled-form rows call it, with the composer. */
fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    C.z_2.a(verticalArrangement, horizontalAlignment, composer, changed)

/** rowMeasurePolicy as the compiled-form rows call it, with the composer. */
fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    C.D0_2.b(horizontalArrangement, verticalAlignment, composer, changed)

/** The restaurant rows' shared pieces. */
object ComposableSingletons {
    val moreButtonContent = g0.a_2(-15, MoreButtonContent, false)
}
