/*
 * Renders one animated content slot from the state it is handed. A list of users becomes one
 * tappable row each, and a tap searches for that user's @username. A load failure shows an error
 * view whose retry repeats the original query. Any other state shows a spinner. The untyped search
 * callback is cast to a suspending String function, and each call is launched on a coroutine scope
 * so taps never block the UI.
 */
package results

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resource.ListHolder
import app.resource.LoadFailure
import app.ui.components.ErrorContent
import kotlinx.coroutines.launch
import users.User

/** The users found (kind 1): a row each, whose tap searches for that user's @username; a retry on failure. */
class ResultListContent(private val query: String, private val onSearch: Function2<*, *, *>, kind: Int) :
    Function4<AnimatedContentScope, Any?, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, state: Any?, composer: Composer, changed: Int) = Y.call(composer) {
        val search = onSearch as suspend (String) -> Unit
        // Remembered so the same scope survives recompositions; its coroutines are cancelled when
        // this content leaves the composition.
        val coroutines = rememberCoroutineScope()
        when (state) {
            is ListHolder -> LazyColumn {
                // Null data gives no rows, and any entry that is not a User is dropped, so a
                // missing or mixed list still renders.
                items((state.data as List<*>?).orEmpty().filterIsInstance<User>()) { user ->
                    Row(Modifier.fillMaxWidth().clickable { coroutines.launch { search("@" + user.username) } }.padding(16.dp)) {
                        Text(user.name, Modifier.weight(1f))
                        Text("@" + user.username, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            is LoadFailure -> ErrorContent(state.error) { coroutines.launch { search(query) } }
            else -> CircularProgressIndicator()
        }
    }
}
