/*
 * Lays out two screens inside the scaffold padding they receive. The auth screen puts LoginHeader
 * in a Surface and passes every callback through unchanged. The search screen stacks three parts:
 * a search bar, an animated area chosen by whether search.results is empty, and an animated
 * results panel keyed on the list model.
 */
package app.auth.login

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBar
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.fields.SearchField
import app.lists.EmptyResults
import app.panels.PanelLambdas
import app.panels.ResultsPanel
import app.query.SearchState
import app.search.SearchLambdas
import common.ListModel
import onboarding.LoadState

@Composable
internal fun AuthScreenContent(
    padding: PaddingValues,
    state: LoadState,
    onBack: () -> Unit,
    onSubmit: () -> Unit,
    onSignUp: (Boolean) -> Unit,
    onEmail: (String) -> Unit,
    onPassword: (String) -> Unit,
    onUsername: (String) -> Unit = {},
) {
    // The padding is applied once, on the Surface, so LoginHeader and everything below it are laid
    // out inside it and need no padding of their own.
    Surface(modifier = Modifier.padding(padding)) {
        LoginHeader(
            state = state,
            onBack = onBack,
            onSubmit = onSubmit,
            onSignUp = onSignUp,
            onEmail = onEmail,
            onPassword = onPassword,
            onUsername = onUsername,
        )
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun SearchScreenContent(
    padding: PaddingValues,
    search: SearchState,
    model: ListModel,
    focus: FocusRequester,
    onQueryChange: (String) -> Unit,
    onSelect: (Any?) -> Unit,
    onRetry: () -> Unit,
) {
    // The size is filled first and the padding applied after, so the children sit inside the inset
    // while the Column still spans the whole space.
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        // The bar never expands; results are shown below it instead
        SearchBar(
            inputField = { SearchField(search, focus, onQueryChange, model) },
            expanded = false,
            onExpandedChange = SearchLambdas(23),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            content = PanelLambdas.searchContent,
        )
        // The target is only a Boolean, so a transition runs only when emptiness flips. Going from
        // 0 results to 3 animates, while going from 3 to 5 does not.
        AnimatedContent(
            targetState = search.results.isEmpty(),
            modifier = Modifier.align(Alignment.CenterHorizontally),
        ) { isEmpty ->
            EmptyResults(isEmpty, search, onSelect, onRetry)
        }
        // Every new model becomes a transition target. The contentKey decides which models count
        // as the same content, and so whether a change animates or only recomposes.
        AnimatedContent(targetState = model, contentKey = SearchLambdas(24)) { current ->
            ResultsPanel(current, search, onSelect)
        }
    }
}
