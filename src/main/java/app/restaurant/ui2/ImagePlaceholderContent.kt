/*
 * Picks what an async image slot draws from the painter state returned by scope.b.j(). A Loading
 * or Error state draws RestaurantCardSlots.placeholderContent through l_2.c. Any other state
 * passes the scope to w_2.c. Before that, the changed bits gain 4 or 2 from g(scope), and the
 * method can return early.
 */
package app.restaurant.ui2

import G2.l_2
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
import j2.w_2

object ImagePlaceholderContent : Function3<SubcomposeAsyncImageScope, Composer, Int, Unit> {
    override fun invoke(scope: SubcomposeAsyncImageScope, composer: Composer, changed: Int) {
        var changed = changed
        if (changed and 14 == 0) changed = changed or if (composer.g(scope)) 4 else 2
        if (changed and 91 == 18 && composer.A()) {
            composer.P()
            return
        }
        val painter = scope.b.j()
        if (painter is AsyncImagePainter.State.Loading || painter is AsyncImagePainter.State.Error) {
            composer.V(1027425935)
            l_2.c(null, null, RestaurantCardSlots.placeholderContent, composer, 384, 3)
            composer.r(false)
        } else {
            composer.V(1027553190)
            w_2.c(scope, null, null, null, null, null, 0f, null, false, composer, changed and 14, 255)
            composer.r(false)
        }
    }
}
