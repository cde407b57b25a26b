package app.mutation

import app.net.Resource

class MutationRunner<T : Any>(
    private val runner: MutationExecutor,
    private val handler: suspend () -> Resource<T>,
) {
    suspend operator fun invoke(forceRefresh: Boolean): Resource<T> {
        // Wrapping handler makes the executor run it through AppUtils.runResourceRequest.
        val staticBlock: suspend () -> Resource<T> = SuspendBlockRunner(handler)::invoke
        return runner(forceRefresh, staticBlock)
    }
}
