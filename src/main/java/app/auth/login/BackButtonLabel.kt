/*
 * Label content for a back button, drawn in the button's RowScope.
 */
package app.auth.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val BackButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Back")
}
