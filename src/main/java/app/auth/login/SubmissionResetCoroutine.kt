package app.auth.login

import androidx.compose.runtime.MutableState
import app.mutation.MutationState
import app.resource.Failure
import kotlinx.coroutines.CoroutineScope

/**
 * Sets the flag back to false once the last submission result is a [Failure].
 */
class SubmissionResetCoroutine(
    private val submissionState: MutationState,
    private val acceptedTerms: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Any other result, including null, leaves the flag unchanged.
        if (submissionState.lastResult is Failure) acceptedTerms.value = false
    }
}
