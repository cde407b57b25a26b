package app.auth.login

import app.mutation.MutationState
import app.resource.Success
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the submission and calls [onSuccess] when it yields a [Success].
 */
class SubmitSuspendAction(
    private val submissionState: MutationState,
    private val onSuccess: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = submissionState.mutate()
        // onSuccess runs only for a Success. Any other result is ignored here.
        if (result is Success) onSuccess()
    }
}
