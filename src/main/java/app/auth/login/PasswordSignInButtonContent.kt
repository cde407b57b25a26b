/*
 * Sign-in option label: a password icon, an 8 dp gap and text, placed side by side by the button's
 * Row.
 */
package app.auth.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Password
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The icon carries its own content description for accessibility services.
 */
val PasswordSignInButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Password, contentDescription = "Sign in with email + password")
    Spacer(Modifier.width(8.dp))
    Text(text = "Email & Password")
}
