package j2

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

typealias z_2 = SubcomposeAsyncImageScope

val SubcomposeAsyncImageScope.b: AsyncImagePainter get() = painter

fun AsyncImagePainter.j(): AsyncImagePainter.State = state
