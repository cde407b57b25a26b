package x0

typealias e_2 = vector.ImageVectorBuilder
