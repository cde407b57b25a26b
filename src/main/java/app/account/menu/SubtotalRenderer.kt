package app.account.menu

import androidx.compose.runtime.Composable
import app.account.AccountStore

/**
 * Kind 0 renders the footer, 1 the header, and any other value the title bar.
 */
@Composable
fun SubtotalRenderer(kind: Int, data: AccountStore) = when (kind) {
    0 -> MealSheets.Footer(data)
    1 -> MealSheets.Header(data)
    else -> MealSheets.TitleBar(data)
}
