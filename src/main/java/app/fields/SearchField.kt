/*
 * Wraps Material 3's search input field, binding its text to the search state and its focus to the
 * given requester.
 */
package app.fields

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.query.SearchState
import common.ListModel

/** The search bar's text field; the model's message, if any, is its placeholder. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchField(search: SearchState, focus: FocusRequester, onQueryChange: (String) -> Unit, model: ListModel) {
    // The field never expands and ignores expand requests; pressing search sends the query to the
    // same callback as typing.
    SearchBarDefaults.InputField(
        query = search.query,
        onQueryChange = onQueryChange,
        onSearch = onQueryChange,
        expanded = false,
        onExpandedChange = {},
        modifier = Modifier.focusRequester(focus),
        placeholder = { Text(model.message ?: "Search") },
    )
}
