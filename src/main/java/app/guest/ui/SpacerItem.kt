/*
 * Lazy list item that passes the modifier e_2.e(k0.o_2.b, 8) to a_2.e. When the changed flags
 * masked with 0x51 equal 16 and composer.A() is true, it calls only composer.P().
 */
package app.guest.ui

import androidx.compose.foundation.lazy.LazyItemScope
import Y.A
import Y.P
import androidx.compose.runtime.Composer

public object SpacerItem : (LazyItemScope, Composer, Int) -> Unit {
    fun render(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.A()) {
            composer.P();
        } else {
            androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.e_2.e(k0.o_2.b, 8), composer);
        }
    }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        this.render(scope, composer, changed);
    }
}
