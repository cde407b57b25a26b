/*
 * Short accessors for an image scope's painter and that painter's current state.
 */
package j2

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope


val SubcomposeAsyncImageScope.b: AsyncImagePainter get() = painter

fun AsyncImagePainter.j(): AsyncImagePainter.State = state
