package app.guest.ui

import Y.A
import Y.P

public object EmptySearchBar : (C.B_2, Y.o_2, Int) -> Unit {
    fun render(scope: C.B_2, composer: Y.o_2, changed: Int) {
        // Nothing is emitted in either branch; the mask check only decides whether P() is called.
        if ((changed and 0x51) == 16) {
            if ((composer as Y.s_2).A()) {
                (composer as Y.s_2).P();
            }
        }
    }

    override fun invoke(scope: C.B_2, composer: Y.o_2, changed: Int) {
        this.render(scope, composer, changed);
    }
}
