/*
 * Draws a placeholder box in the theme's surface-variant colour whose opacity can pulse;
 * BookingBarContent passes the composer and a Placeholder call to Y.call.
 */
package app.restaurant.catalog

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** The placeholder box shown while an image or a row loads; it pulses while [shimmer] is set. */
fun BookingBarContent(changed: Int, mask: Int, composer: Composer, modifier: Modifier, shimmer: Boolean) =
    Y.call(composer) { Placeholder(modifier, shimmer) }

@Composable
fun Placeholder(modifier: Modifier, shimmer: Boolean) {
    val alpha = if (shimmer) {
        // With shimmer on, alpha runs from 0.4 to 1 in 800 ms and back again, forever: it is full
        // at 800 ms and 0.4 again at 1600 ms.
        rememberInfiniteTransition().animateFloat(0.4f, 1f, infiniteRepeatable(tween(800), RepeatMode.Reverse)).value
    } else {
        // Without shimmer the box stays fully opaque.
        1f
    }
    Box(modifier.alpha(alpha).background(MaterialTheme.colorScheme.surfaceVariant))
}
