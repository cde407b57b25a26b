/*
 * Maps short extension names onto Typography text styles; for example, c reads displaySmall and k
 * reads bodyMedium.
 */
package U

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle


val Typography.c: TextStyle get() = displaySmall
val Typography.g: TextStyle get() = titleLarge
val Typography.h: TextStyle get() = titleMedium
val Typography.k: TextStyle get() = bodyMedium
val Typography.n: TextStyle get() = labelMedium
val Typography.j: TextStyle get() = bodyLarge
