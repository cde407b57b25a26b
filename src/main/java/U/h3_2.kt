/*
 * Builds outlined card colors with a given container color, and exposes the scheme's secondary
 * container color.
 */
package U

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** CardDefaults.outlinedCardColors(containerColor) in its compiled form. */
object h3_2 {
    /**
     * Y.call runs the composable defaults builder with the caller's composer.
     */
    fun a(containerColor: Color, composer: Composer): CardColors = Y.call(composer) { CardDefaults.outlinedCardColors(containerColor = containerColor) }
}

val ColorScheme.h: Color get() = secondaryContainer
