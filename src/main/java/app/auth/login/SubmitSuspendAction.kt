package app.auth.login

import app.mutation.MutationState
import app.resource.Success

/**
 * Runs the submission and calls [onSuccess] when it yields a [Success].
 */
class SubmitSuspendAction(
    private val submissionState: MutationState,
    private val onSuccess: () -> Unit,
) : suspend (w6.L_2) -> Unit {
    override suspend fun invoke(scope: w6.L_2) {
        val result = submissionState.mutate()
        // onSuccess runs only for a Success. Any other result is ignored here.
        if (result is Success) onSuccess()
    }
}
