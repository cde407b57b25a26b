package g

typealias a_2 = graphics.PathBuilder
