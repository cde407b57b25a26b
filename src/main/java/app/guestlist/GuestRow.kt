/*
 * Draws one party member as a clickable row: a name column that takes the spare width, then
 * optional trailing content at the end.
 */
package app.guestlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.party.GuestEntry

/** A party row: the guest's name, whose guest they are, and [trailingContent] (e.g. the remove button). */
@Composable
fun GuestRow(member: GuestEntry, style: TextStyle, onClick: () -> Unit, trailingContent: (@Composable () -> Unit)?) {
    val guest = member.guest
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // A guest with a customer name shows that name; any other guest shows its display
            // name.
            Text(guest.member.customerName ?: guest.displayName, style = style)
            if (guest.member.customerName != null) {
                // The "Guest of" line appears only for guests with a customer name, and says "a
                // member" when no parent user is set.
                Text("Guest of ${guest.parentUser?.name ?: "a member"}", style = MaterialTheme.typography.bodySmall)
            }
        }
        // With null trailing content the row holds only the name column.
        trailingContent?.invoke()
    }
}
