package app.booking.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.resource.LoadFailure

/** A failed search's message; kinds 0 (city search) and 9 (list search) show the same. */
class PageRenderer(private val failure: LoadFailure, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Y.call(composer) {
        Text(failure.error?.message ?: "Something went wrong", color = MaterialTheme.colorScheme.error)
    }
}
