package U

import androidx.compose.material3.ColorScheme

typealias P0_2 = ColorScheme

val ColorScheme.w: Long get() = error.value.toLong()
