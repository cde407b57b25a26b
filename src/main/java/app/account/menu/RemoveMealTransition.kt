/*
 * Animates the remove-meal control between three looks as a MutationState's status changes. It
 * shows a text label before the action, an 18 dp spinner while it runs, and an 18 dp check mark
 * when it finishes.
 */
package app.account.menu

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mutation.LoadingStatus as Done
import app.mutation.MutationState
import app.mutation.OperationStatus as Pending
import app.mutation.PendingStatus as Removing

@Composable
fun RemoveMealTransition(
    state: MutationState,
) {
    // AnimatedContent is keyed on status, so only a change of status starts the transition to the
    // matching branch.
    AnimatedContent(targetState = state.status) { content ->
        when (content) {
            Pending -> Text("Remove Meal")
            Removing -> CircularProgressIndicator(modifier = Modifier.size(18.dp))
            Done -> Icon(
                Icons.Default.Check,
                "Meal successfully removed",
                Modifier.size(18.dp),
            )
        }
    }
}
