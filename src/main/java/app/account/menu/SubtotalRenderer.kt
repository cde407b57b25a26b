/*
 * Renders data through StoreContent for kind 0, Header for 1, otherwise TitleBar.
 */
package app.account.menu

import androidx.compose.runtime.Composable
import app.resource.Async

@Composable
fun SubtotalRenderer(kind: Int, data: Async) = when (kind) {
    0 -> StoreContent(data)
    1 -> Header(data)
    else -> TitleBar(data)
}
