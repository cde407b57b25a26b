/*
 * Shows a full-width indeterminate linear progress bar as AnimatedVisibility content, so that
 * showing and hiding it can be animated.
 */
package app.account.menu

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val LoadingIndicatorContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
}
