/*
 * Exposes material3's internal LocalColorScheme as a static Java field. The file-level
 * suppressions are what allow this module to reference that internal member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.pager

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

/** material3's LocalColorScheme for the compiled-form Java callers. */
object ColorSchemeLocal {
    @JvmField
    val local: ProvidableCompositionLocal<ColorScheme> = androidx.compose.material3.LocalColorScheme
}
