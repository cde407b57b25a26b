package app.guest.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reservation.edit.InviteMemberType
import app.resource.Async
import users.User

/**
 * The add-guest form's list under the name field: for "@..." the users [person] found (a tap invites one), otherwise
 * the button that adds [name] as an offline guest. [onAdd] gets the invite and whether it is a user's. [account] is
 * held for a second list that nothing fills yet (the members screen passes LoadEmpty).
 */
@Suppress("UNCHECKED_CAST")
class GuestSuggestionsLambda(
    private val name: String,
    private val person: Async,
    private val account: Async,
    private val onAdd: Function2<*, *, *>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val add = onAdd as (InviteMemberType, Boolean) -> Unit
        val text = name.trim()
        if (text.startsWith("@")) {
            val users = (person.dataOrNull() as List<*>?).orEmpty().filterIsInstance<User>()
            scope.items(users) { user ->
                Row(modifier = Modifier.fillMaxWidth().clickable { add(InviteMemberType.Member(user), true) }.padding(vertical = 8.dp)) {
                    Text(user.name, modifier = Modifier.weight(1f))
                    Text("@" + user.username, style = MaterialTheme.typography.bodySmall)
                }
            }
        } else {
            scope.item {
                Button(enabled = text.isNotEmpty(), onClick = { add(InviteMemberType.Guest(text), false) }) { Text("Add offline guest") }
            }
        }
    }
}
