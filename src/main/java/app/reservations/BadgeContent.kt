/*
 * Renders the captured count as text inside a row, styled with one field of the Typography read
 * from the S6_2.a composition local.
 */
package app.reservations

import U.I6_2
import U.S6_2
import U.j
import Y.A
import Y.P
import Y.l
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import kotlin.Unit
import kotlin.jvm.functions.Function3

class BadgeContent(
    val count: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int): Unit {
        // Skips the group when nothing changed and skipping is allowed.
        if ((changed and 0x51) == 16 && composer.A()) {
            composer.P()
        } else {
            val text = count.toString()
            // The local's value is cast to Typography, so a provider holding another type fails
            // with ClassCastException.
            val localTypography: CompositionLocal<*> = S6_2.a
            I6_2.b(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.l(localTypography) as Typography).j, composer, 0, 0, 65534
            )
        }
    }
}
