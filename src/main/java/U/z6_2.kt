/*
 * Reads MaterialTheme's current color scheme with a given composer, and gives onSurfaceVariant as
 * a packed Long.
 */
package U

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer

/** MaterialTheme.colorScheme in its compiled form. */
object z6_2 {
    fun c(composer: Composer, changed: Int): ColorScheme = Y.call(composer) { MaterialTheme.colorScheme }
}

val ColorScheme.G: Long get() = onSurfaceVariant.value.toLong()
