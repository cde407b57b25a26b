package w6

typealias L_2 = kotlinx.coroutines.CoroutineScope
