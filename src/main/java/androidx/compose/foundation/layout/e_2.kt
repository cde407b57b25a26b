/*
 * Shortcuts that apply the layout library's size modifiers to a given modifier, turning raw
 * numbers into dp while fractions pass straight through.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** foundation-layout's size modifiers under their compiled names. */
object e_2 {
    /**
     * Created once with the object, and it starts from the empty Modifier rather than from one
     * passed in.
     */
    val c: Modifier = Modifier.fillMaxSize()

    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    fun e(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    fun e(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

    fun m(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    fun q(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    fun q(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)
}
