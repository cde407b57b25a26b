/*
 * Defines the meal sheet's kind and draws its summary. A handle sits on top, then a row whose left
 * column animates the member name and the item count, while its right side animates the price.
 */
package app.account.menu

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resource.Async

/** What a meal sheet is opened for. */
enum class MealSheetKind { Add }

/** The meal sheet's handle and summary: the current member's name and item count, and the subtotal. */
@Composable
fun MealSheetBody(kind: MealSheetKind, currentMember: Async, subtotal: Async, onConfirm: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Box(Modifier.fillMaxWidth()) { SheetHandle() }
        // weight(1f) on the text column gives the price only the width it needs at the row's end.
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                AnimatedContent(currentMember, label = "member") { SelectedNameContent(it) }
                // The count and the price both read subtotal, so a single subtotal change animates
                // both at once.
                AnimatedContent(subtotal, label = "count") { ItemCountContent(it) }
            }
            AnimatedContent(subtotal, label = "price") { PriceStateContent(it) }
        }
    }
}
