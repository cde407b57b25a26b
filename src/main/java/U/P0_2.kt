/*
 * Returns the scheme's error color as its packed bits in a Long.
 */
package U

import androidx.compose.material3.ColorScheme


val ColorScheme.w: Long get() = error.value.toLong()
