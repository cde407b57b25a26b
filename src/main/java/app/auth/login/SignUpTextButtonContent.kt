/*
 * Sign Up label given as RowScope content for a text button.
 */
package app.auth.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val SignUpTextButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Sign Up")
}
