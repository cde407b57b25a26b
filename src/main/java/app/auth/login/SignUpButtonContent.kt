/*
 * Sign Up label used as the content slot of a Material button.
 */
package app.auth.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val SignUpButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Sign Up")
}
