/*
 * Draws BookingBarContent with e_2.c and false for a Loading image state and ignores the scope and
 * state arguments. It returns early after P() only when changed masked with 0x281 equals 0x80 and
 * A() returns true.
 */
package app.restaurant.ui2

import Y.A
import Y.P
import Y.V
import Y.g
import Y.r
import androidx.compose.runtime.Composer
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import j2.b
import j2.j
import app.restaurant.catalog.BookingBarContent

object ImageSlotFallback : Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Int, Unit> {
    override fun invoke(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Loading, composer: Composer, changed: Int) {
        if ((changed and 0x281) == 0x80 && composer.A()) {
            composer.P()
            return
        }

        BookingBarContent(6, 2, composer, androidx.compose.foundation.layout.e_2.c, false)
    }
}
