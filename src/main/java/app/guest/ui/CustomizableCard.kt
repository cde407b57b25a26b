/*
 * Column content that passes the text "Customizable" and a modifier built from k0.o_2.b and 8 to
 * U.I6_2.b. invoke only forwards to render.
 */
package app.guest.ui

import Y.A
import Y.P
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

public object CustomizableCard : (ColumnScope, Composer, Int) -> Unit {
    fun render(scope: ColumnScope, composer: Composer, changed: Int) {
        // Only composer.P() runs when the flags masked with 0x51 equal 16 and composer.A() is
        // true.
        if ((changed and 0x51) == 16 && composer.A()) {
            composer.P();
        } else {
            U.I6_2.b("Customizable", androidx.compose.foundation.layout.a_2.p(k0.o_2.b, 8, 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068);
        }
    }

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        this.render(scope, composer, changed);
    }
}
