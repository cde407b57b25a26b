package app.mutation

import app.resource.Resource

class MutationRunner<T : Any>(
    private val runner: MutationExecutor,
    private val handler: suspend () -> Resource<T>,
) {
    suspend operator fun invoke(forceRefresh: Boolean): Resource<T> {
        // Wrapping handler makes the executor run it through AppUtils.runResourceRequest.
        val staticBlock: suspend () -> Resource<Resource<T>> = SuspendBlockRunner(handler)::invoke
        // The executor unpacks the nested Resource, so the result is the handler's own Resource.
        @Suppress("UNCHECKED_CAST")
        return runner(forceRefresh, staticBlock) as Resource<T>
    }
}
