package app.mutation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.resource.Loading
import app.resource.Resource
import kotlinx.coroutines.launch

/**
 * Remembers a mutation that runs [action] through MutationExecutor: `mutate()` runs it as a forced
 * mutation (a success is held as LoadingStatus for [delayMillis]); `launch` starts it without
 * waiting; `launchSafely` starts another action unless one is running.
 */
@Composable
fun rememberMutation(delayMillis: Long = 1000, action: suspend () -> Resource<Any>): MutationState {
    val scope = rememberCoroutineScope()
    val status = remember { mutableStateOf<ActionResult>(OperationStatus) }
    val data = remember { mutableStateOf<Resource<Any>?>(null) }
    val executor = remember(delayMillis) {
        @Suppress("UNCHECKED_CAST")
        MutationExecutor(delayMillis, status, data as MutableState<Resource<Any>>)
    }
    val runner = remember(executor, action) { MutationRunner(executor, action) }
    return MutationState(
        inflight = status.value,
        launch = {
            scope.launch { runner(false) }
            data.value ?: Loading(null)
        },
        launchSafely = { block ->
            if (status.value == PendingStatus) {
                false
            } else {
                scope.launch { executor(false, block) }
                true
            }
        },
        lastResult = data.value,
        mutate = TrueSuspendInvoker(runner::invoke)::invoke,
    )
}
