package j2

typealias c_2 = coil.compose.AsyncImagePainter.State.Error
