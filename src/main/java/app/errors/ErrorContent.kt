package app.errors

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.resource.Failure

/** A failed submission's message in the error colour, in compiled form (scope, composer, changed). */
class ErrorContent(private val error: Failure<*>?, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = Y.call(composer) {
        Text(error?.error?.message ?: "Something went wrong", color = MaterialTheme.colorScheme.error)
    }
}
