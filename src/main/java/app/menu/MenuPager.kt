package app.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The meal-menu pager of AccountMenuContent kinds 0/1 (the meals screen draws its menu itself): a source of the
 * loaded menu, the menu data, the controller that picks a meal, and the pager's pages.
 */
interface MenuSource {
    fun current(): Any?
}

data class MenuData(val items: List<Any?>)

fun interface MenuController {
    fun select(item: Any?)
}

enum class MenuPage {
    Menu,
    Details,
    Status,
}

/** Shown while no menu is loaded; onRetry loads it again. */
@Composable
fun MenuPlaceholder(onRetry: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    TextButton(onClick = { (onRetry as (Any?) -> Any?)(null) }) { Text("Load the menu") }
}

@Composable
fun MenuStatusContent(source: MenuSource) {
    if (source.current() == null) CircularProgressIndicator() else Text("Menu loaded")
}

@Composable
fun MenuSheetContent(
    source: MenuSource,
    detail: MenuSource,
    onSelect: Function1<*, *>,
    controller: MenuController,
    onChange: Function2<*, *, *>,
    onAdd: Function1<*, *>,
    onRemove: Function1<*, *>,
    onDone: Function1<*, *>,
) {
    Column {
        Text(detail.current()?.toString() ?: "")
    }
}
