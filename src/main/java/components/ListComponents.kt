/*
 * Two entry points that take nullable arguments and a composer. errorView shows ErrorContent for
 * the error and wires its retry button to onRetry. itemRow builds a full-width, clickable, padded
 * row with an optional leading icon and caller content.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.ui.components.ErrorContent

/**
 * Holds no state; each call builds its UI afresh.
 */
object ListComponents {
    /** A failed request: its message and a retry button that runs [onRetry]. */
    fun errorView(error: Throwable?, modifier: Modifier?, title: String?, message: String?, onRetry: kotlin.jvm.functions.Function0<*>, composer: Composer, changed: Int, default: Int) =
        Y.call(composer) { ErrorContent(error) { onRetry.invoke() } }

    /** A tappable row: [icon], then [content]; a tap runs [onClick] in the row's coroutine scope. */
    fun itemRow(modifier: Modifier?, icon: ImageVector?, selected: Boolean, onClick: suspend () -> Unit, trailing: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
        Y.call(composer) {
            // The scope is tied to the row, so a running onClick is cancelled when the row leaves
            // the composition. Each tap launches a new coroutine, so quick taps can run onClick
            // more than once at the same time.
            val scope = rememberCoroutineScope()
            // clickable comes before padding, so taps land anywhere in the row, including its 16dp
            // inset.
            Row((modifier ?: Modifier).fillMaxWidth().clickable { scope.launch { onClick() } }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // A null icon leaves only the content. content must be a ComposableLambda, or the
                // cast below fails.
                if (icon != null) Icon(icon, contentDescription = null)
                (content as ComposableLambda).invoke(currentComposer, 0)
            }
        }
}
