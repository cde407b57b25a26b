/*
 * Holds Compose arrangement constants, plus spacedBy builders that take a plain number of dp.
 */
package C

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object m_2 {
    val a: Arrangement.Horizontal = Arrangement.Start
    val c: Arrangement.Vertical = Arrangement.Top
    val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /**
     * Both overloads convert the number to dp; for example, g(8) gives spacedBy(8.dp).
     */
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    fun g(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
