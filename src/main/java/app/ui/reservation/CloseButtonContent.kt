/*
 * Singleton composable body for a button row that passes the text Close to Y.call, unless the same
 * masked-flags test lets the composer skip the group.
 */
package app.ui.reservation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.material3.Text
import runtime.ComposerImpl
import kotlin.Unit

object CloseButtonContent : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(button: RowScope, composer: Composer, flags: Int) {
        if ((flags and 0x51) == 16) {
            if ((composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Y.call(composer) { Text("Close") }
    }
}
