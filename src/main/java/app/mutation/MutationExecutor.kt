/*
 * Runs a suspending action while publishing its progress to two shared Compose states. Before the
 * action runs, statusState is set to PendingStatus and dataState is cleared to
 * EmptyResource(null); afterwards dataState holds the result. A LoadingResource wrapping another
 * Resource is first unwrapped one level.
 */
package app.mutation

import androidx.compose.runtime.MutableState
import app.resource.Loading as EmptyResource
import app.resource.Success as LoadingResource
import app.resource.Resource
import kotlinx.coroutines.delay

class MutationExecutor(
    private val delayMillis: Long,
    private val statusState: MutableState<ActionResult>,
    private val dataState: MutableState<Resource<Any>>
) {
    suspend operator fun <T : Any> invoke(
        forceRefresh: Boolean,
        action: suspend () -> Resource<T>
    ): Resource<T> {
        try {
            statusState.value = PendingStatus
            dataState.value = EmptyResource(null)
            val result = action()
            // Unpack nested Resource if present
            val unpackedResult = if (result is LoadingResource<*> && result.data is Resource<*>) {
                result.data as Resource<T>
            } else {
                result
            }
            dataState.value = unpackedResult as Resource<Any>
            // With forceRefresh and a LoadingResource result, LoadingStatus is shown for
            // delayMillis before moving to OperationStatus.
            if (forceRefresh && unpackedResult is LoadingResource<*>) {
                statusState.value = LoadingStatus
                delay(delayMillis)
                statusState.value = OperationStatus
            } else {
                statusState.value = OperationStatus
            }
            return unpackedResult
        } catch (e: Throwable) {
            statusState.value = OperationStatus
            throw e
        }
    }
}
