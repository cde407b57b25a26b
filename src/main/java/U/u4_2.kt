/*
 * Draws an indeterminate circular progress indicator with the given modifier, run through Y.call
 * with the caller's composer.
 */
package U

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 CircularProgressIndicator(modifier) in its compiled form. */
object u4_2 {
    fun a(strokeWidth: Float, strokeCap: Int, changed: Int, mask: Int, color: Long, trackColor: Long, composer: Composer, modifier: Modifier) =
        Y.call(composer) { CircularProgressIndicator(modifier) }
}
