/*
 * Lays out the location prompt as a centered, full-width column with 24 dp padding and 12 dp
 * spacing. It draws the icon at 48 dp, then the title, the message and the button content. The
 * slots arrive untyped and are cast to composable lambdas only when drawn.
 */
package app.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The location prompt's layout: an icon, a title and a message above the content (its buttons). */
object LocationSheetContentDefault {
    @Suppress("UNCHECKED_CAST")
    fun show(icon: Any, title: Any, message: Any, content: Any, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) = Y.call(composer) {
        Column(
            (modifier ?: Modifier).fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon slot takes a Modifier as its receiver and is invoked on the 48 dp size
            // modifier.
            Modifier.size(48.dp).(Y.with1<Modifier>(icon))()
            (title as @Composable () -> Unit)()
            (message as @Composable () -> Unit)()
            (content as @Composable () -> Unit)()
        }
    }
}
