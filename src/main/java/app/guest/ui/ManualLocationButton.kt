/*
 * Row content for the manual choice: the icon from T3.d_2.u(), then a_2.e with an e_2.q(k0.o_2.b,
 * 8) modifier, then the text "Manually select a location". These three run only when the masked
 * flags are not 16 or composer.A() is false.
 */
package app.guest.ui

import Y.A
import Y.P
import Y.V
import Y.Z
import Y.a
import Y.g
import Y.i0
import Y.l
import Y.m
import Y.n
import Y.r
import Y.K
import Y.O
import U.k
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

public object ManualLocationButton : (RowScope, Composer, Int) -> Unit {
    fun render(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.A()) {
            composer.P();
        } else {
            // No content description is passed for this icon.
            U.K2_2.b(T3.d_2.u(), null, null, 0L, composer, 48, 12);
            androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.e_2.q(k0.o_2.b, 8), composer);
            U.I6_2.b("Manually select a location", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        this.render(scope, composer, changed);
    }
}
