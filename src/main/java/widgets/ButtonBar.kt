@file:JvmName("ButtonBar")

package widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

/** The outermost wrapper of the app's content: keeps it clear of the system bars. */
@Composable
fun bar(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().safeDrawingPadding()) {
        content()
    }
}

/** A time of day as the time chips show it, in [zone]. */
fun formatTime(time: Instant, zone: TimeZone): String = G2.l_2.M1(time, zone)
