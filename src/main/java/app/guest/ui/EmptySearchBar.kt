package app.guest.ui

import Y.A
import Y.P
import androidx.compose.runtime.Composer

public object EmptySearchBar : (C.B_2, Composer, Int) -> Unit {
    fun render(scope: C.B_2, composer: Composer, changed: Int) {
        // Nothing is emitted in either branch; the mask check only decides whether P() is called.
        if ((changed and 0x51) == 16) {
            if (composer.A()) {
                composer.P();
            }
        }
    }

    override fun invoke(scope: C.B_2, composer: Composer, changed: Int) {
        this.render(scope, composer, changed);
    }
}
