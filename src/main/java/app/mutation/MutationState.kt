package app.mutation

import app.net.Resource

/**
 * Bundles status, launch callbacks and the most recent Resource, which may be null.
 */
data class MutationState<T : Any>(
    val inflight: ActionResult,
    val launch: () -> Resource<T>,
    val launchSafely: (suspend () -> Resource<T>) -> Boolean,
    val lastResult: Resource<T>?
)
