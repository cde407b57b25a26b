@file:JvmName("ButtonBar")

package widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The outermost wrapper of the app's content: keeps it clear of the system bars. */
@Composable
fun bar(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().safeDrawingPadding()) {
        content()
    }
}
