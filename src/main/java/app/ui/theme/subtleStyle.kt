package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** A dimmed variant of a text style. */
@Composable
fun subtleStyle(style: TextStyle): TextStyle = style.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
