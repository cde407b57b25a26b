package e5

typealias a_2 = com.ramcosta.composedestinations.spec.BaseRoute

typealias f_2 = com.ramcosta.composedestinations.spec.DirectionDestinationSpec

typealias k_2 = com.ramcosta.composedestinations.spec.TypedDestinationSpec<Any>
