package app.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** List pieces as the compiled lambdas (app/reservations/SearchResultRenderer.kt) call them. */
@Suppress("UNCHECKED_CAST")
object Components {
    /** A list item of a headline and a supporting line (compiled composables); clickable when [onClick] is given. */
    fun clickableItem(
        modifier: Modifier?, onClick: (() -> Unit)?, headline: Any, supporting: Any, composer: Composer, changed: Int, mask: Int,
    ) = Y.call(composer) {
        val base = modifier ?: Modifier
        ListItem(
            headlineContent = headline as @Composable () -> Unit,
            modifier = if (onClick != null) base.clickable(onClick = onClick) else base,
            supportingContent = supporting as @Composable () -> Unit,
        )
    }

    /** The dimmed variant of [style] for secondary lines. */
    fun secondaryStyle(style: TextStyle): TextStyle = style.copy(color = Color.Gray)
}
