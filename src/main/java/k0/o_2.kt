/*
 * Exposes the empty Modifier companion as the field b.
 */
package k0

import androidx.compose.ui.Modifier

object o_2 {
    val b: Modifier = Modifier
}
