package app.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The party-limit notice's confirm label. */
@Composable
fun ButtonLabel() {
    Text("OK")
}
