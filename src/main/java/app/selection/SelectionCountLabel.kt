package app.selection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.search.SearchUiState

/** The suggestion's submit button label (kind 11); "Submitting..." while the last submission runs. */
class SelectionCountLabel(private val state: SearchUiState, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = Y.call(composer) {
        Text(if (state.submitState?.isLoading() == true) "Submitting..." else "Submit")
    }
}
