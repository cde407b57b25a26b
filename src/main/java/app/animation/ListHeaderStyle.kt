/*
 * Holds three shared slot contents, each created once in a JvmField: a list header title, a close
 * icon and a close text.
 */
package app.animation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The list header and the close top bar's slots. */
object ListHeaderStyle {
    /**
     * Unlike the other two, this one takes a LazyItemScope as its first argument, so it fits a
     * lazy list's item slot; the title is inset 16.dp horizontally.
     */
    @JvmField
    val header = g0.a_2(-7, { _: LazyItemScope, c: Composer, _: Int ->
        Y.call(c) { Text("Results", Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleMedium) }
    }, false)

    @JvmField
    val headerIcon = g0.a_2(-8, { c: Composer, _: Int -> Y.call(c) { Icon(Icons.Filled.Close, "Close") } }, false)

    @JvmField
    val headerCard = g0.a_2(-9, { c: Composer, _: Int -> Y.call(c) { Text("Close") } }, false)
}
