/*
 * Adds two more short Typography accessors, for headlineMedium and labelLarge.
 */
package U

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

val Typography.e: TextStyle get() = headlineMedium
val Typography.m: TextStyle get() = labelLarge
