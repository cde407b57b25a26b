package j2

typealias d_2 = coil.compose.AsyncImagePainter.State.Loading
