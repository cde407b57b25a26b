package m1

typealias h_2 = androidx.core.content.ContextCompat
