/*
 * Builds two pieces of sheet UI. The first is a lazy list with one row per party member's order,
 * followed by the caller's extra items. The second is a modal body with a title row, a close
 * button and the caller's content. Both take the composer and changed flags as plain parameters
 * rather than being declared @Composable.
 */
package sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.order.ReservationGuest
import app.resource.Async

object SheetComponents {
    /** The order sheet's list: each party member's order with its meal count, then the items of [listContent]. */
    fun subtotalSheet(
        modifier: Modifier?,
        memberOrderSelections: Async,
        contentPadding: PaddingValues?,
        reverseLayout: Boolean?,
        listContent: (LazyListScope) -> Unit,
        listState: LazyListState,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = Y.call(composer) {
        // A null result yields no member rows, only the items from listContent.
        val selections = memberOrderSelections.dataOrNull() as List<*>?
        LazyColumn(modifier ?: Modifier.fillMaxWidth(), listState, contentPadding ?: PaddingValues(0.dp), reverseLayout ?: false) {
            // Entries must be ReservationGuest, since each row casts its item to that type.
            items(selections.orEmpty()) { item ->
                val guest = item as ReservationGuest
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                    // Falls back to the guest's display name when the member has no customer name.
                    Text(guest.guest.member.customerName ?: guest.guest.displayName, modifier = Modifier.weight(1f))
                    Text("${guest.quantity()} item(s)")
                }
            }
            // The caller's items follow every member row, in the same lazy column and scroll
            // state.
            listContent(this)
        }
    }

    /** A modal sheet's body: its title with a close button, then [body]. */
    fun sheetContent(
        title: String,
        onDismiss: Function1<*, *>,
        skipPartiallyExpanded: Boolean,
        topBar: Async,
        body: Function2<*, *, *>,
        actions: Async,
        flags: Int,
        onDismissRequest: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = Y.call(composer) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                // Tapping close calls onDismissRequest.
                TextButton(onClick = { onDismissRequest() }, content = Y.with1(app.ui.reservation.CloseButtonContent))
            }
            // A composable lambda is invoked directly. Any other two-argument function is cast and
            // called with the current composer and changed flags of 0.
            @Suppress("UNCHECKED_CAST")
            if (body is ComposableLambda) body.invoke(currentComposer, 0) else (body as Function2<Composer, Int, Unit>)(currentComposer, 0)
        }
    }
}
