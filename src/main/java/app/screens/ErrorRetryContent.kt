package app.screens

import androidx.compose.runtime.Composer
import app.resource.LoadFailure
import app.ui.components.ErrorContent

/** A failed load's message with its retry (kind 2: the restaurant panel). */
@Suppress("UNCHECKED_CAST")
class ErrorRetryContent(private val failure: LoadFailure, private val onRetry: Any, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Y.call(composer) { ErrorContent(failure.error) { (onRetry as () -> Any?)() } }
}
