package app.restaurant.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

object MoreButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // Skips only when no argument changed (bits 81 equal 16) and the composer allows skipping.
        if ((!((p3 and 81) == 16 && p2.skipping))) {
            Y.call(p2) { Text("More") }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
