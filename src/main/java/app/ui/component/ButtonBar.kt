package app.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A message centred across the space left, [alpha] of its height below the top (none when null). */
object ButtonBar {
    fun show(modifier: Modifier?, alpha: Float?, content: Any, composer: Composer, changed: Int, mask: Int) = Y.call(composer) {
        Column((modifier ?: Modifier).fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            if (alpha != null) Spacer(Modifier.fillMaxHeight(alpha))
            (content as @Composable () -> Unit)()
        }
    }
}
