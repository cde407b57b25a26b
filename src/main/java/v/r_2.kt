package v

typealias r_2 = androidx.compose.animation.AnimatedContentScope
