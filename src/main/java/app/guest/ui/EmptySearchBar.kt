/*
 * Column content that draws nothing. Its one possible action is calling composer.P(), which
 * happens when the changed flags masked with 0x51 equal 16 and composer.A() returns true.
 */
package app.guest.ui

import Y.A
import Y.P
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

public object EmptySearchBar : (ColumnScope, Composer, Int) -> Unit {
    fun render(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16) {
            if (composer.A()) {
                composer.P();
            }
        }
    }

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        this.render(scope, composer, changed);
    }
}
