package app.ui.reservation

import layout.RowScope
import material.TextComponents
import runtime.Composer
import runtime.ComposerImpl
import kotlin.Unit

/**
 * This is a stateless object, so one instance serves every close button. It renders the fixed
 * label "Close" unless the masked flags equal 16 and the composer is skipping.
 */
object CloseButtonContent : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(button: RowScope, composer: Composer, flags: Int) {
        if ((flags and 0x51) == 16) {
            if ((composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        TextComponents.text(
            "Close",
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            6,
            0,
            131070
        )
    }
}
