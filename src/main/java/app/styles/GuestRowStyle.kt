package app.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The style of a party row's name. */
val GuestRowStyle = TextStyle(fontWeight = FontWeight.Bold)
