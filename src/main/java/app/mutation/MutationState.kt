/*
 * Bundles a mutation's status, last result and launch callbacks; status and request just read
 * inflight and lastResult.
 */
package app.mutation

import app.resource.Resource

data class MutationState(
    val inflight: ActionResult,
    val launch: () -> Resource<Any>,
    val launchSafely: (suspend () -> Resource<Any>) -> Boolean,
    val lastResult: Resource<Any>?,
    val mutate: suspend () -> Resource<Any>,
) {
    val status: ActionResult get() = inflight

    val request: Resource<Any>? get() = lastResult
}
