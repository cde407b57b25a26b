/*
 * Forwards compiled-form arguments to Coil. a() draws a SubcomposeAsyncImage, passing on only the
 * model, description, modifier and contentScale, plus content turned by Y.with1 into a lambda of
 * the image scope. c() draws the default SubcomposeAsyncImageContent in the given scope, without
 * passing on its modifier or styling arguments.
 */
package j2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

/** Coil's SubcomposeAsyncImage and SubcomposeAsyncImageContent in their compiled form. */
object w_2 {
    @Suppress("UNCHECKED_CAST")
    fun a(model: Any?, contentDescription: String?, modifier: Modifier, transform: Any?, contentScale: ContentScale, content: Any, composer: Composer, changed: Int, mask: Int) =
        Y.call(composer) {
            SubcomposeAsyncImage(model, contentDescription, modifier, contentScale = contentScale, content = Y.with1<SubcomposeAsyncImageScope>(content))
        }

    fun c(
        scope: SubcomposeAsyncImageScope, modifier: Modifier?, painter: Any?, contentDescription: String?, alignment: Any?, contentScale: ContentScale?,
        alpha: Float, colorFilter: Any?, clipToBounds: Boolean, composer: Composer, changed: Int, mask: Int,
    ) = Y.call(composer) { scope.SubcomposeAsyncImageContent() }
}
