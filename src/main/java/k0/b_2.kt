/*
 * Holds Compose's vertical alignments (top, center, bottom) and horizontal ones (start, center,
 * end) as fields.
 */
package k0

import androidx.compose.ui.Alignment

object b_2 {
    val j: Alignment.Vertical = Alignment.Top
    val k: Alignment.Vertical = Alignment.CenterVertically
    val l: Alignment.Vertical = Alignment.Bottom
    val m: Alignment.Horizontal = Alignment.Start
    val n: Alignment.Horizontal = Alignment.CenterHorizontally
    val o: Alignment.Horizontal = Alignment.End
}
