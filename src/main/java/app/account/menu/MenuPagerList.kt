/*
 * Supplies a meal-menu pager's content. The list builder emits one ListItem per entry of
 * data.items, with the item's string form as its headline, and MenuSlots holds a fixed second
 * page.
 */
package app.account.menu

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.menu.MenuController
import app.menu.MenuData
import app.menu.MenuSource

/** The meal-menu pager's first page: one row a menu item; a click hands it to the controller. */
fun MenuListContent(
    data: MenuData,
    controller: MenuController,
    onChange: Function2<*, *, *>,
    detail: MenuSource,
    onSelect: Function1<*, *>,
    onAdd: Function1<*, *>,
    onRemove: Function1<*, *>,
    onDone: Function1<*, *>,
): LazyListScope.() -> Unit = {
    items(data.items) { item ->
        ListItem(headlineContent = { Text(item.toString()) }, modifier = androidx.compose.ui.Modifier)
    }
}

/**
 * The second page is one shared lambda, created once with the object.
 */
object MenuSlots {
    val secondPage: @Composable () -> Unit = { Text("Meal details") }
}
