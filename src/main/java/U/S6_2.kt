/*
 * Exposes material3's internal LocalTypography composition local, which is reachable because of
 * the file-level suppressions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package U

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

object S6_2 {
    val a: ProvidableCompositionLocal<Typography> = androidx.compose.material3.LocalTypography
}
