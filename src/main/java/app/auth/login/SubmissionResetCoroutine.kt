package app.auth.login

import androidx.compose.runtime.MutableState
import app.mutation.MutationState
import app.resource.Failure

/**
 * Sets the flag back to false once the last submission result is a [Failure].
 */
class SubmissionResetCoroutine(
    private val submissionState: MutationState,
    private val formValue: MutableState<Boolean>,
) : suspend (w6.L_2) -> Unit {
    override suspend fun invoke(coroutineScope: w6.L_2) {
        // Any other result, including null, leaves the flag unchanged.
        if (submissionState.lastResult is Failure) formValue.value = false
    }
}
