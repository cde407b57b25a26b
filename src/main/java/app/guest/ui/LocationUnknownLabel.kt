/*
 * Shows ButtonBar.locationUnknownIcon() with the description "Location unknown" and the caller's
 * modifier through U.K2_2.b. invoke only forwards to render.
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

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui2.ButtonBar

public object LocationUnknownLabel : (Modifier, Composer, Int) -> Unit {
    fun render(modifier: Modifier, composer: Composer, changed: Int) {
        var flags = changed;
        // When the low flag bits are empty, 4 or 2 is added depending on composer.g(modifier).
        // Example: changed 0 and g false give flags 2, which passes ((2 shl 6) and 896) or 48 =
        // 176 on.
        if ((flags and 14) == 0) {
            flags = flags or (if (composer.g(modifier)) 4 else 2);
        }
        if ((flags and 91) == 18 && composer.A()) {
            composer.P();
        } else {
            U.K2_2.b(ButtonBar.locationUnknownIcon(), "Location unknown", modifier, 0L, composer, flags shl 6 and 896 or 48, 8);
        }
    }

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        this.render(modifier, composer, changed);
    }
}
