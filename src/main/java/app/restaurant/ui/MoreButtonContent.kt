/*
 * Supplies the row content for a button that shows the label "More", skipping emission when the
 * composer can skip.
 */
package app.restaurant.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

object MoreButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Bit value 1 lies inside mask 81, so a caller that sets it always gets the label emitted.
        if ((!((changed and 81) == 16 && composer.skipping))) {
            Y.call(composer) { Text("More") }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
