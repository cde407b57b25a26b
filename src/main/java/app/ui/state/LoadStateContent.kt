package app.ui.state

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import app.resource.Async
import app.resource.Incomplete
import app.resource.ListHolder
import app.resource.LoadFailure
import app.ui.components.ErrorContent

/** Shows [content] once [state] holds data that is not [isEmpty]; a spinner while loading, the error with [onRetry] on failure. */
@Composable
fun LoadStateContent(state: Async, onRetry: () -> Unit = {}, isEmpty: (Any?) -> Boolean = { false }, content: @Composable () -> Unit) {
    when (state) {
        is Incomplete -> CircularProgressIndicator()
        is LoadFailure -> ErrorContent(state.error, onRetry)
        is ListHolder -> if (!isEmpty(state.data)) content()
    }
}
