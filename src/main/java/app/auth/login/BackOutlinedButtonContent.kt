/*
 * Back label for an outlined button, given as RowScope button content.
 */
package app.auth.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val BackOutlinedButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Back")
}
