/*
 * Picks what an image slot draws from the painter state read through scope.b.j(). A Loading or
 * Error state draws BookingBarContent, and any other state hands the scope to w_2.c with only the
 * changed bits 14. First, changed gains 4 or 2 from g(scope) when its bits 14 are clear. The
 * method then returns after P() when those bits masked with 91 equal 18 and A() is true.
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
import j2.w_2

object ImageStateContent : Function3<SubcomposeAsyncImageScope, Composer, Int, Unit> {
    override fun invoke(scope: SubcomposeAsyncImageScope, composer: Composer, changed: Int) {
        var changed = changed
        if (changed and 14 == 0) changed = changed or if (composer.g(scope)) 4 else 2
        if (changed and 91 == 18 && composer.A()) {
            composer.P()
            return
        }
        val painter = scope.b.j()
        // isSkia is true only for AsyncImagePainter.State.Loading. An AsyncImagePainter.State.Error painter takes the same BookingBarContent path but
        // passes false.
        val isSkia = painter is AsyncImagePainter.State.Loading

        if (isSkia || painter is AsyncImagePainter.State.Error) {
            composer.V(-2023514619)
            BookingBarContent(6, 0, composer, androidx.compose.foundation.layout.e_2.c, isSkia)
            composer.r(false)
        } else {
            composer.V(-2023304718)
            w_2.c(scope, null, null, null, null, null, 0f, null, false, composer, changed and 14, 255)
            composer.r(false)
        }
    }
}
