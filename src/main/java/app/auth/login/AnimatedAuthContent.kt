/*
 * Renders one frame of the login area while its state animates, and renders a list screen for its
 * current phase. The auth renderer picks the layout from the state being animated: a form, a
 * centred loading indicator or a message. It fills the form from the latest state instead. The
 * list renderer fills the available space and shows rows, a loading indicator or a centred message
 * for each phase.
 */
package app.auth.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.ui.AuthForm
import app.booking.ui.AuthMessage
import app.lists.ListMessage
import app.rows.ListRows
import app.ui.theme.MessageTone
import app.ui.widgets.CenterBox
import app.ui.widgets.LoadingIndicator
import common.ListModel
import common.ListPhase
import onboarding.BookmarkItem
import onboarding.EntryState
import onboarding.FormState
import onboarding.LoadEmpty
import onboarding.LoadPending
import onboarding.LoadRunning
import onboarding.LoadState
import onboarding.MenuPage
import onboarding.MessageState

@Composable
internal fun AnimatedAuthContent(
    state: LoadState,
    animatedState: LoadState,
    onBack: () -> Unit,
    onSubmit: () -> Unit,
    onSignUp: (Boolean) -> Unit,
    onEmail: (String) -> Unit,
    onPassword: (String) -> Unit,
    onUsername: (String) -> Unit = {},
) {
    when (animatedState) {
        is FormState, is EntryState -> {
            // The form is drawn from the current state, not the one being animated out
            val form: LoadState = state as? BookmarkItem ?: state as? MenuPage ?: return
            AuthForm(
                state = form,
                onBack = onBack,
                onSubmit = onSubmit,
                onSignUp = onSignUp,
                onEmail = onEmail,
                onPassword = onPassword,
                onUsername = onUsername,
            )
        }
        is LoadEmpty, is LoadRunning, is LoadPending ->
            CenterBox(verticalBias = 0.1f, content = AuthLambdas.loadingContent)
        is MessageState ->
            AuthMessage(message = animatedState.message, tone = MessageTone.Neutral, onAction = onBack)
    }
}

@Composable
internal fun AnimatedListContent(
    phase: ListPhase,
    modifier: Modifier,
    listState: LazyListState,
    model: ListModel,
    onSelect: (Any?) -> Unit,
    onToggle: (Any?) -> Unit,
    onAction: (Any?) -> Unit,
) {
    Column(modifier = modifier.fillMaxSize()) {
        // Branches on the phase's position in its enum. Position 0 shows the rows, 1 shows a
        // spinner and 2 shows the model's message. Any other position throws.
        when (phase.ordinal) {
            // The trailing 3 is passed to ListRows along with the model and the three callbacks.
            0 -> LazyColumn(state = listState, content = ListRows(model, onSelect, onToggle, onAction, 3))
            1 -> LoadingIndicator()
            2 -> CenterBox { ListMessage(model) }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
