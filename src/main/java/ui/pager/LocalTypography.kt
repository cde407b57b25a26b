/*
 * Publishes the typography composition local held in U.S6_2.a as a static Java field.
 */
package ui.pager

import androidx.compose.material3.Typography
import androidx.compose.runtime.CompositionLocal

object LocalTypography {
    @JvmField
    val local: CompositionLocal<Typography> = U.S6_2.a
}
