package app.restaurant.ui2

import Y.A
import Y.P
import Y.V
import Y.g
import Y.r
import androidx.compose.runtime.Composer
import j2.b
import j2.j
import app.restaurant.catalog.BookingBarContent
import j2.d_2
import j2.z_2

object ImageSlotFallback : Function4<z_2, d_2, Composer, Int, Unit> {
    override fun invoke(scope: z_2, state: d_2, composer: Composer, changed: Int) {
        // Masking with 0x281 yields 0x80 only with bit 0x80 set and bits 0x200, 0x1 clear.
        if ((changed and 0x281) == 0x80 && composer.A()) {
            composer.P()
            return
        }

        BookingBarContent(6, 2, composer, androidx.compose.foundation.layout.e_2.c, false)
    }
}
